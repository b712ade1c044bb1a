// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class DisconnectedScreen extends Screen {

    private final Screen parent;
    private final Component reason;
    private MultiLineLabel message = MultiLineLabel.f_94331_;

    public DisconnectedScreen(Screen parent, Component title, Component reason) {
        super(title);
        this.parent = parent;
        this.reason = reason;
    }

    @Override
    protected void m_7856_() {
        this.message = MultiLineLabel.m_94341_(this.f_96547_, this.reason, this.f_96543_ - 50);
        this.m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ - 30, 200, 20, new TextComponent("Back to title screen"),
                (button) -> this.f_96541_.m_91152_(this.parent)));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        // Here the title and reason sit at fixed y 40 and 60; the game centres both around height
        // / 2 by the reason's line count.
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 40, 11184810);
        this.message.m_6276_(poseStack, this.f_96543_ / 2, 60);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }
}
