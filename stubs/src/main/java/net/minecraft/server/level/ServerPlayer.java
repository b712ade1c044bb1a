// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public final ServerGamePacketListenerImpl f_8906_;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name, Connection connection) {
        super(name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, connection, this);
    }

    /** The stand-in's one client prints the chat it gets. */
    @Override
    public void m_6352_(Component message, UUID sender) {
        if (f_8906_.m_6198_().isConnected()) Main.out.println("[CHAT] " + message.getString());
    }

    @Override
    public boolean m_20310_(int level) {
        return server.m_6846_().getPermissionLevel(this) >= level;
    }
}
