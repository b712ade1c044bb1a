/*
 * Defines a request with no payload that travels server to client. The client's handler answers it
 * by sending an AntiCheatPacket that carries the result of AntiCheatHandler.getModMD5s().
 */
package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.server.ACCNetwork;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class FetchModListPacket
{
    /**
     * Nothing is written, so decode reads nothing and builds a new empty instance.
     */
    public static void encode(FetchModListPacket msg, FriendlyByteBuf packetBuffer)
    {
    }

    public static FetchModListPacket decode(FriendlyByteBuf packetBuffer)
    {
        return new FetchModListPacket();
    }

    public static void handle(FetchModListPacket msg, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        // Queues the reply onto the game's main thread instead of running it on the network
        // thread.
        context.enqueueWork(() ->
        {
            ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(0, AntiCheatHandler.getModMD5s()));
            // The flag is cleared after the reply is sent.
            AntiCheatPacket.hasSentInfo = false;
        });
        context.setPacketHandled(true);
    }
}
