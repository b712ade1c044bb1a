// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {

    public static class MouseInputEvent extends InputEvent {
        private final int button;

        /** One press or one release of a mouse button. */
        public MouseInputEvent(int button) {
            this.button = button;
        }

        public int getButton() {
            return button;
        }
    }
}
