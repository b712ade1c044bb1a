package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ServerToClientPacket {
    public static String data;
    public static String url;
    public static int id;

    public ServerToClientPacket(String list, String discordURL, int packetID) {
        data = list;
        url = discordURL;
        id = packetID;
    }

    public static void encode(ServerToClientPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130072_(data, 100000);
        packetBuffer.m_130072_(url, 100000);
        packetBuffer.writeInt(id);
    }

    public static ServerToClientPacket decode(FriendlyByteBuf packetBuffer) {
        // ATTENTION: always must have the same order with encode!
        data = packetBuffer.m_130136_(100000);
        url = packetBuffer.m_130136_(100000);
        id = packetBuffer.readInt();

        return new ServerToClientPacket(data, url, id);
    }

    public static void handle(ServerToClientPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            System.out.println("TEST2! " + id);
            if(id == 1) {
                System.out.println("TEST2!");
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketMods(msg, contextSupplier));
            }
            if(id == 2) {
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handlePacketModsEmpty(msg, contextSupplier));
            }
        });
        context.setPacketHandled(true);
    }
}
