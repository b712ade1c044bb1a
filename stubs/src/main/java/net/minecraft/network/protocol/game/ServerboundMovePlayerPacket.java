// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.network.protocol.game;

/** Named by the mod's (unapplied) mixin only. */
public class ServerboundMovePlayerPacket {
}
