// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerGamePacketListenerImpl {

    private static final Logger LOGGER = LogManager.getLogger();

    private final MinecraftServer server;
    private final Connection connection;
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.server = server;
        this.connection = connection;
        this.player = player;
        connection.setListener(this);
    }

    /** getConnection */
    public Connection m_6198_() {
        return connection;
    }

    /** disconnect: what was sent before still reaches the client, then the server drops the player and its client shows the reason. */
    public void m_9942_(Component reason) {
        synchronized (server) {
            if (!connection.isConnected()) return;
            Minecraft.m_91087_().getConnection().handleReceived(null);
            LOGGER.info("{} lost connection: {}", player.m_7755_().getString(), reason.getString());
            Main.out.println("[DISCONNECTED] " + reason.getString());
            connection.close();
            server.m_6846_().remove(player);
            Minecraft.m_91087_().disconnect(new DisconnectedScreen(new TitleScreen(), new TextComponent("Disconnected"), reason));
        }
    }
}
