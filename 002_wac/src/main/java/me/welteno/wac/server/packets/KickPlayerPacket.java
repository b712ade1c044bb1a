/*
 * Carries a text and a numeric id to the server. The handler picks one of four kick texts by id
 * and passes it to m_9942_ on the sender's connection listener. encode writes the string first and
 * then the int, and decode reads them back in that order. The work is queued onto the main thread
 * and only runs when a sending player exists.
 */
package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class KickPlayerPacket {
    private final String data;
    /**
     * Chooses the heading: 0 mods, 1 texture packs, 2 gamma, 3 auto click.
     */
    private final int id;

    public KickPlayerPacket(String extra, int kickID) {
        this.data = extra;
        this.id = kickID;
    }

    public static void encode(KickPlayerPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130072_(msg.data, 100000);
        packetBuffer.writeInt(msg.id);
    }

    public static KickPlayerPacket decode(FriendlyByteBuf packetBuffer) {
        // Arguments evaluate left to right, so the string is read before the int, matching encode.
        return new KickPlayerPacket(packetBuffer.m_130136_(100000), packetBuffer.readInt());
    }

    public static void handle(KickPlayerPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                // The listener comes from the connection's m_129538_() rather than from the player
                // object.
                ServerGamePacketListenerImpl netHandlerPlayServer = (ServerGamePacketListenerImpl) context.getNetworkManager().m_129538_();
                // Separate checks rather than else-if; an id outside 0 to 3 leaves the connection
                // untouched.
                if (msg.id == 0){
                    netHandlerPlayServer.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nExtra mods:\n" + ChatFormatting.GRAY + msg.data));
                }
                if(msg.id == 1){
                    netHandlerPlayServer.m_9942_(new TextComponent(ChatFormatting.RESET.toString() +  ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nExtra Texture Packs:\n" + ChatFormatting.GRAY + msg.data));
                }
				if (msg.id == 2) {
					netHandlerPlayServer.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nHigh value gamma option:\n" + ChatFormatting.GRAY + msg.data));
				}
				if (msg.id == 3) {
					netHandlerPlayServer.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nHigh Auto Click value:\n" + ChatFormatting.GRAY + msg.data));
				}
            }
        });
        // Marked handled right away, independent of the queued work.
        context.setPacketHandled(true);
    }
}
