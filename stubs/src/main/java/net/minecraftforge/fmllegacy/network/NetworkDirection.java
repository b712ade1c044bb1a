// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fmllegacy.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
