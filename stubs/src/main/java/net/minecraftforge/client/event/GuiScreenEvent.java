// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {

    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }
}
