/*
 * Carries a string and an integer id from client to server. On the server, ids 0 and 1 replace the
 * mod whitelist and texture pack whitelist config values with the string. That only happens when
 * the sending player passes the level-2 check, and the player is then told in chat.
 */
package me.welteno.wac.server.packets.commands;

import java.util.function.Supplier;

import me.welteno.wac.WatchdogAC;
import me.welteno.wac.common.config.WAServerConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ClientToServerPacket {

	private final String data;
	private final int id;

	public ClientToServerPacket(String data, int id) {
		this.data = data;
		this.id = id;
	}

	public static void encode(ClientToServerPacket msg, FriendlyByteBuf packetBuffer) {
		// The string is written first and capped at 100000 characters, with the int after it.
		// decode reads in the same order with the same cap.
		packetBuffer.m_130072_(msg.data, 100000);
		packetBuffer.writeInt(msg.id);
	}

	public static ClientToServerPacket decode(FriendlyByteBuf packetBuffer) {
		return new ClientToServerPacket(packetBuffer.m_130136_(100000), packetBuffer.readInt());
	}

	public static void handle(ClientToServerPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The config is changed on the main server thread, not the network thread.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();

			if (player != null) {
				// Ids other than 0 and 1, and players who fail the check, get no change and no
				// reply.
				if(msg.id == 0 && player.m_20310_(2)) {
					WAServerConfig.WHITELISTED_MODS.set(msg.data);
					player.m_6352_(new TextComponent(ChatFormatting.GREEN + "Successfully updated the Mods Whitelist config value!"), player.m_142081_());
				}

				if(msg.id == 1 && player.m_20310_(2)) {
					WAServerConfig.WHITELISTED_TEXTUREPACKS.set(msg.data);
					player.m_6352_(new TextComponent(ChatFormatting.GREEN + "Successfully updated the Texture Packs Whitelist config value!"), player.m_142081_());
				}

			}
			else {
				WatchdogAC.LOGGER.warn("This command can only be used in-game!");
			}
		});
		// This is set straight away, outside the queued work.
		context.setPacketHandled(true);
	}
}
