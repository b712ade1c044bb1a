// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.network;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

/** One end of a client's connection to the server; what one end sends waits at the other end for its next tick. */
public class Connection {

    private final Queue<Map.Entry<SimpleChannel, FriendlyByteBuf>> received = new ConcurrentLinkedQueue<>();
    private Connection other;
    private Object packetListener;

    /** Joins the two ends. */
    public static void connect(Connection client, Connection server) {
        client.other = server;
        server.other = client;
    }

    public boolean isConnected() {
        return other != null;
    }

    public void close() {
        if (other != null) {
            other.other = null;
            other.received.clear();
        }
        other = null;
        received.clear();
    }

    /** getPacketListener */
    public Object m_129538_() {
        return packetListener;
    }

    public void setListener(Object packetListener) {
        this.packetListener = packetListener;
    }

    public void send(SimpleChannel channel, FriendlyByteBuf message) {
        if (other != null) other.received.add(new AbstractMap.SimpleEntry<>(channel, message));
    }

    /** Decodes and handles, in order, what has arrived; the sender is null on the client's end. */
    public void handleReceived(ServerPlayer sender) {
        Map.Entry<SimpleChannel, FriendlyByteBuf> message;
        while (isConnected() && (message = received.poll()) != null) {
            message.getKey().receive(message.getValue(), new NetworkEvent.Context(this, sender));
        }
    }
}
