/*
 * Carries a client's click count and a second id to the server, where the handler checks the count
 * against the configured limit. encode and decode move two ints in a fixed order. handle runs its
 * checks as queued work. Nothing happens unless the sender exists, the checker is enabled and the
 * count is over the limit. In that case it sends the player a DisplayScreenPacket with id 3,
 * passes the kick text to f_8906_.m_9942_, adds a line to the cheater list and can post to a
 * Discord webhook.
 */
package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.utils.DiscordUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

public class CheckAutoClickPacket {
    /**
     * Compared against MAX_CLICKS_PER_SECOND; it is the only field the handler reads.
     */
    private final int clicks;
    private final int clickId;

    public CheckAutoClickPacket(int clicksAmount, int clickId) {
        this.clicks = clicksAmount;
        this.clickId = clickId;
    }

    /**
     * The write order, clicks then clickId, is the order decode reads back; swapping either side
     * would mix up the two values.
     */
    public static void encode(CheckAutoClickPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(msg.clicks);
        packetBuffer.writeInt(msg.clickId);
    }

    public static CheckAutoClickPacket decode(FriendlyByteBuf packetBuffer) {
        // Java evaluates arguments left to right, so the first readInt fills clicksAmount and the
        // second fills clickId, as encode wrote them.
        return new CheckAutoClickPacket(packetBuffer.readInt(), packetBuffer.readInt());
    }

    public static void handle(CheckAutoClickPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork runs the check on the main server thread rather than the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                if (WAServerConfig.ENABLE_AUTO_CLICK_CHECKER.get()) {
                    // The test is strictly greater, so with a limit of 20, a count of 20 passes
                    // and 21 triggers the kick.
                    if (msg.clicks > WAServerConfig.MAX_CLICKS_PER_SECOND.get()) {
                        String data = "Your clicks: " + ChatFormatting.RED + msg.clicks + ChatFormatting.GRAY + " Max clicks: " + ChatFormatting.RED + WAServerConfig.MAX_CLICKS_PER_SECOND.get();
                        ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                                new DisplayScreenPacket(data, 3, WAServerConfig.KICK_MESSAGE.get(), WAServerConfig.DISCORD_LINK.get()));
                        // The same data text goes into the kick text, so the player sees both
                        // counts again.
                        player.f_8906_.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nHigh Auto Click value:\n" + ChatFormatting.GRAY + data));
                        WAServerConfig.addToCheaterList(player.m_7755_().getString() + " kicked due to having a auto clicker value of: " + msg.clicks);
                        if (WAServerConfig.ENABLE_DISCORD_WEBHOOK.get())
                            DiscordUtils.sendWebhook(WAServerConfig.DISCORD_WEBHOOK_LINK.get(), player.m_7755_().getString(), "Auto Click Checker> Their clicks: " + msg.clicks + " :warning: Max clicks: " + WAServerConfig.MAX_CLICKS_PER_SECOND.get());
                    }
                }
            }
        });
        // The packet is marked handled straight away, before the queued work has run.
        context.setPacketHandled(true);
    }

}
