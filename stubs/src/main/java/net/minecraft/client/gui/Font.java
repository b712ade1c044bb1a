// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client.gui;

/** The stand-in draws text to standard output, so a font has nothing to hold. */
public class Font {
}
