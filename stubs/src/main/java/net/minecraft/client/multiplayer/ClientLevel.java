// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client.multiplayer;

public class ClientLevel {

    public final boolean f_46443_ = true; // isClientSide
    private long gameTime;

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }
}
