package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ServerToClientTPPacket {
    public static String data;
    public static String url;
    public static int id;

    public ServerToClientTPPacket(String list, String discordURL, int packetID) {
        data = list;
        url = discordURL;
        id = packetID;
    }

    public static void encode(ServerToClientTPPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130072_(data, 100000);
        packetBuffer.m_130072_(url, 100000);
        packetBuffer.writeInt(id);
    }

    public static ServerToClientTPPacket decode(FriendlyByteBuf packetBuffer) {
        // ATTENTION: always must have the same order with encode!
        data = packetBuffer.m_130136_(100000);
        url = packetBuffer.m_130136_(100000);
        id = packetBuffer.readInt();

        return new ServerToClientTPPacket(data, url, id);
    }

    public static void handle(ServerToClientTPPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if(id == 3) {
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketTexturePack(msg, contextSupplier));
            }
            if(id == 4) {
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketTexturePackEmpty(msg, contextSupplier));
            }
        });
        context.setPacketHandled(true);
    }
}
