// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.server.players;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** getPlayer */
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.m_142081_().equals(uuid)) return player;
        }
        return null;
    }

    public ServerPlayer placeNewPlayer(Connection connection, String name) {
        ServerPlayer player = new ServerPlayer(server, name, connection);
        players.add(player);
        return player;
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
    }

    public void op(ServerPlayer player) {
        operators.add(player.m_142081_());
    }

    /** 4 for an operator (the server's default op level), else 0. */
    public int getPermissionLevel(ServerPlayer player) {
        return operators.contains(player.m_142081_()) ? 4 : 0;
    }
}
