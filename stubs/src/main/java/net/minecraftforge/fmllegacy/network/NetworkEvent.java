// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fmllegacy.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {
        private final Connection networkManager;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(Connection networkManager, ServerPlayer sender) {
            this.networkManager = networkManager;
            this.sender = sender;
        }

        /** Messages are handled on the main thread already, during the receiving side's tick. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The sending player, for a message that came to the server; else null. */
        public ServerPlayer getSender() {
            return sender;
        }

        public Connection getNetworkManager() {
            return networkManager;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
