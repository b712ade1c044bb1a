/*
 * This is the texture-pack counterpart of the mod-list packet, with the same wire layout. id 3
 * routes to handlePacketTexturePack, which reports the list back to the server, and id 4 routes to
 * handlePacketTexturePackEmpty; other ids do nothing.
 */
package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ServerToClientTPPacket {
    public final String data;
    public final String url;
    public final int id;

    public ServerToClientTPPacket(String list, String discordURL, int packetID) {
        data = list;
        url = discordURL;
        id = packetID;
    }

    public static void encode(ServerToClientTPPacket msg, FriendlyByteBuf packetBuffer) {
        // The write order here must match decode below: data, then url, then id.
        packetBuffer.m_130072_(msg.data, 100000);
        packetBuffer.m_130072_(msg.url, 100000);
        packetBuffer.writeInt(msg.id);
    }

    public static ServerToClientTPPacket decode(FriendlyByteBuf packetBuffer) {
        // ATTENTION: always must have the same order with encode!
        String data = packetBuffer.m_130136_(100000);
        String url = packetBuffer.m_130136_(100000);
        int id = packetBuffer.readInt();

        return new ServerToClientTPPacket(data, url, id);
    }

    public static void handle(ServerToClientTPPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued onto the main thread, so the static fields in ClientPacketHandler are
        // written there; the handled flag is set straight after queuing.
        context.enqueueWork(() -> {
            if(msg.id == 3) {
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketTexturePack(msg, contextSupplier));
            }
            // DistExecutor runs this only on the client dist, so on a server the packet has no
            // effect.
            if(msg.id == 4) {
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketTexturePackEmpty(msg, contextSupplier));
            }
        });
        context.setPacketHandled(true);
    }
}
