/*
 * Carries a client's gamma setting to the server as one double and checks it against a configured
 * maximum on the main thread. If the gamma checker is enabled and the value is over the limit, it
 * sends DisplayScreenPacket id 2 to that player. It then passes a kick text to f_8906_.m_9942_ and
 * records the player in the cheater list. A Discord webhook message is optional.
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

public class CheckGammaPacket {

    /**
     * Written and read as a double, so fractional settings keep their exact value across the wire.
     */
    private final double gamma;

    public CheckGammaPacket(double value) {
        this.gamma = value;
    }

    public static void encode(CheckGammaPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeDouble(msg.gamma);
    }

    public static CheckGammaPacket decode(FriendlyByteBuf packetBuffer) {
        return new CheckGammaPacket(packetBuffer.readDouble());
    }

    public static void handle(CheckGammaPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                if (WAServerConfig.ENABLE_GAMMA_CHECKER.get()) {
                    // Strict comparison: with a maximum of 1.0, a value of 1.0 is allowed and 1.01
                    // is not.
                    if(msg.gamma > WAServerConfig.MAX_VALUE_GAMMA.get()) {
                        String data = "Your value: " + ChatFormatting.RED + msg.gamma + ChatFormatting.GRAY + " Max Value: " + ChatFormatting.RED + WAServerConfig.MAX_VALUE_GAMMA.get();
                        // Id 2 makes DisplayScreenPacket route to the client's gamma handler.
                        ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                                new DisplayScreenPacket(data, 2, WAServerConfig.KICK_MESSAGE.get(), WAServerConfig.DISCORD_LINK.get()));
                        player.f_8906_.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nHigh value gamma option:\n" + ChatFormatting.GRAY + data));
                        // The log line holds the text from m_7755_() and the raw gamma value.
                        WAServerConfig.addToCheaterList(player.m_7755_().getString() + " kicked due to having a high gamma value of: " + msg.gamma);
                        // The webhook is only called when its own flag is on, independent of the
                        // checker flag tested above.
                        if (WAServerConfig.ENABLE_DISCORD_WEBHOOK.get())
                            DiscordUtils.sendWebhook(WAServerConfig.DISCORD_WEBHOOK_LINK.get(), player.m_7755_().getString(), "Gamma Checker > Their value: " + msg.gamma + " :warning: Max value: " + WAServerConfig.MAX_VALUE_GAMMA.get());
                    }
                }
            }
        });
        // Set outside the lambda, so it takes effect whether or not the queued work runs.
        context.setPacketHandled(true);
    }

}
