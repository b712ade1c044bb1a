// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fmllegacy.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkDirection;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

/** Each message is encoded with its index into a FriendlyByteBuf; the other end decodes and handles it on its next tick. */
public class SimpleChannel {

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
        byIndex.put(index, message);
        byType.put(messageType, message);
    }

    /** To the server, from the client's connection; dropped while the client is in no world. */
    public <M> void sendToServer(M message) {
        Connection connection = Minecraft.m_91087_().getConnection();
        if (connection != null) send(connection, message);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        send(target.connection, message);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        send(connection, message);
    }

    @SuppressWarnings("unchecked")
    private <M> void send(Connection connection, M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(registered.index);
        registered.encoder.accept(message, buffer);
        connection.send(this, buffer);
    }

    public void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
        byIndex.get(buffer.readInt()).handle(buffer, context);
    }

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        void handle(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            consumer.accept(decoder.apply(buffer), () -> context);
        }
    }
}
