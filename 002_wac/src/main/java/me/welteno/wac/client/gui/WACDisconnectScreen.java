/*
 * Replaces the disconnect screen with a bold title, the configured kick text plus the per-kick
 * message wrapped over several lines, and two stacked buttons. One button opens the Discord link
 * and the other returns to the title screen. Layout and drawing both use textHeight, so the
 * buttons, title and label stay centred together.
 */
package me.welteno.wac.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import me.welteno.wac.WatchdogAC;
import me.welteno.wac.server.packets.client.ClientPacketHandlers;
import me.welteno.wac.utils.ColorUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WACDisconnectScreen extends Screen {

    /**
     * Starts as the label type's shared constant rather than null, and setup replaces it with the
     * wrapped kick text.
     */
    private MultiLineLabel message = MultiLineLabel.f_94331_;
    private String messageAC;
    private int textHeight;

    public WACDisconnectScreen(String messageAC) {
        super(new TextComponent(ChatFormatting.WHITE + ChatFormatting.BOLD.toString() + "( " + ChatFormatting.RED + "Watchdog AntiCheat" + ChatFormatting.WHITE + ChatFormatting.BOLD + " )"));
        this.messageAC = messageAC;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Color codes in the configured prefix are converted first, and the text wraps at the
        // screen width minus 50 pixels.
        this.message = MultiLineLabel.m_94341_(this.f_96547_, new TextComponent(ColorUtils.convert(ClientPacketHandlers.configKickMsg) + messageAC), this.f_96543_ - 50);
        // Each line counts as 9 pixels. For example, 3 lines give 27, so on a screen 240 high the
        // first button sits at 120 + 13 + 9 = 142 and the second at 167, each capped at the height
        // minus 30.
        this.textHeight = this.message.m_5770_() * 9;

        this.m_142416_(new Button(this.f_96543_ / 2 - 100, Math.min(this.f_96544_ / 2 + this.textHeight / 2 + 9, this.f_96544_ - 30), 200, 20, new TextComponent("Discord Link"), (button) -> {
            // The URL is opened only if it contains "discord.gg"; otherwise a warning is logged
            // and nothing opens.
            if (ClientPacketHandlers.discordUrl.contains("discord.gg")) {
                Util.m_137581_().m_137646_(ClientPacketHandlers.discordUrl);
            } else {
                WatchdogAC.LOGGER.warn("Could not open discord URL for your safety! Not a valid discord URL.");

            }
        }));

        this.m_142416_(new Button(this.f_96543_ / 2 - 100, Math.min(this.f_96544_ / 2 + this.textHeight / 2 + 34, this.f_96544_ - 30), 200, 20, new TextComponent("Back to Main Menu"), (button) -> {
            assert this.f_96541_ != null;
            this.f_96541_.m_91152_(new TitleScreen());
        }));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int p_96562_, int p_96563_, float p_96564_) {
        this.m_7333_(poseStack);
        // The title sits 18 pixels above the text block, so in the example above it is drawn at
        // 120 - 13 - 18 = 89 and the label at 107.
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - this.textHeight / 2 - 18, 11184810);
        this.message.m_6276_(poseStack, this.f_96543_ / 2, this.f_96544_ / 2 - this.textHeight / 2);
        super.m_6305_(poseStack, p_96562_, p_96563_, p_96564_);
    }
}
