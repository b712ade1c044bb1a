// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> player.f_8906_.m_6198_());

    private final Function<T, Connection> connection;

    private PacketDistributor(Function<T, Connection> connection) {
        this.connection = connection;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(connection.apply(input.get()));
    }

    public static class PacketTarget {
        public final Connection connection;

        PacketTarget(Connection connection) {
            this.connection = connection;
        }
    }
}
