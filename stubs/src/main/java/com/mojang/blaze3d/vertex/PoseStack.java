// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package com.mojang.blaze3d.vertex;

/** The stand-in draws screens as text, so there is no matrix to keep. */
public class PoseStack {
}
