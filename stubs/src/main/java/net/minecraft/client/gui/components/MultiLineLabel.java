// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client.gui.components;

import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

/** Text split at its newlines, drawn a line each. */
public interface MultiLineLabel {

    MultiLineLabel f_94331_ = create(List.of()); // EMPTY

    /** create */
    static MultiLineLabel m_94341_(Font font, Component text, int maxWidth) {
        return create(Arrays.asList(text.getString().split("\n", -1)));
    }

    private static MultiLineLabel create(List<String> lines) {
        return new MultiLineLabel() {
            @Override
            public int m_5770_() {
                return lines.size();
            }

            @Override
            public void m_6276_(PoseStack poseStack, int x, int y) {
                lines.forEach(line -> Main.out.println("  " + line));
            }
        };
    }

    /** getLineCount */
    int m_5770_();

    /** renderCentered */
    void m_6276_(PoseStack poseStack, int x, int y);
}
