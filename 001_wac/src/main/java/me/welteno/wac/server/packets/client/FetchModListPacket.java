package me.welteno.wac.server.packets.client;

import java.io.IOException;
import java.util.function.Supplier;

import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.server.AntiCheatPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FetchModListPacket {

    public static void encode(FetchModListPacket msg, FriendlyByteBuf packetBuffer) { }

    

    public static FetchModListPacket decode(FriendlyByteBuf packetBuffer) {
        return new FetchModListPacket();
    }

    public static void handle(FetchModListPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            try {
                ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(0, AntiCheatHandler.getModMD5sClient()));
                AntiCheatPacket.hasSentInfo = false;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        context.setPacketHandled(true);
    }
}
