package me.welteno.wac.server.packets;

import java.io.IOException;
import java.util.function.Supplier;

import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.server.ACCNetwork;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class FetchModListPacket
{
    public static void encode(FetchModListPacket msg, PacketBuffer packetBuffer)
    {
    }

    public static FetchModListPacket decode(PacketBuffer packetBuffer)
    {
        return new FetchModListPacket();
    }

    public static void handle(FetchModListPacket msg, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() ->
        {
            try
            {
                ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(0, AntiCheatHandler.getModMD5s()));
                AntiCheatPacket.hasSentChatMessage = false;
            } catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        });
        context.setPacketHandled(true);
    }
}
