/*
 * Carries a kick notice from the server to a client: explanatory text, a numeric reason code, a
 * configured kick message and a Discord link. encode and decode must agree on field order. handle
 * queues work on the main thread that dispatches by reason code to a client-only handler in
 * ClientPacketHandlers.
 */
package me.welteno.wac.server.packets.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class DisplayScreenPacket {
    public final String data;
    public final int kickId;
    public final String configKickMsg;
    public final String discordUrl;

    public DisplayScreenPacket(String data, int kickId, String configKickMsg, String discordUrl) {
        this.data = data;
        this.kickId = kickId;
        this.configKickMsg = configKickMsg;
        this.discordUrl = discordUrl;
    }

    /**
     * Used when there is no extra text. data is set to the literal string "null", which decode
     * recognizes and routes back to this constructor.
     */
    public DisplayScreenPacket(int kickId, String kickMessage, String discordUrl) {
        this.data = "null";
        this.kickId = kickId;
        this.configKickMsg = kickMessage;
        this.discordUrl = discordUrl;
    }

    /**
     * Writes data, kickId, configKickMsg and discordUrl in that order, passing 100000 with each
     * string; decode reads them back in exactly this sequence.
     */
    public static void encode(DisplayScreenPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130072_(msg.data, 100000);
        packetBuffer.writeInt(msg.kickId);
        packetBuffer.m_130072_(msg.configKickMsg, 100000);
        packetBuffer.m_130072_(msg.discordUrl, 100000);
    }

    public static DisplayScreenPacket decode(FriendlyByteBuf packetBuffer) {
        String data = packetBuffer.m_130136_(100000);
        int kickId = packetBuffer.readInt();
        String configKickMsg = packetBuffer.m_130136_(100000);
        String discordUrl = packetBuffer.m_130136_(100000);
        // A received data of "null" goes through the three-argument constructor, so a notice built
        // without extra text arrives in the same form it was sent.
        if (!data.equals("null"))
            return new DisplayScreenPacket(data, kickId, configKickMsg, discordUrl);
        else
            return new DisplayScreenPacket(kickId, configKickMsg, discordUrl);
    }

    /**
     * Codes 0 to 3 each select one handler: mods, texture packs, gamma, auto click. Any other code
     * does nothing. DistExecutor runs the chosen call only on the client distribution.
     */
    public static void handle(DisplayScreenPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
          if (msg.kickId == 0) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handlePacketMods(msg, contextSupplier));

          if (msg.kickId == 1) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handlePacketTexturePacks(msg, contextSupplier));

          if (msg.kickId == 2) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handlePacketGamma(msg, contextSupplier));

          if (msg.kickId == 3) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handlePacketAutoClick(msg, contextSupplier));
        });
        // Marked handled immediately, before the queued work has run.
        context.setPacketHandled(true);
    }
}
