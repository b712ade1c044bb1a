/*
 * Client-side handlers that run when a DisplayScreenPacket arrives. Each one adds a category
 * heading to the packet data and colour-converts it, stores that text and the packet's config
 * message and URL in shared static fields, and sets showMenu. It then sends the same data back to
 * the server in a KickPlayerPacket, with a category id from 0 to 3.
 */
package me.welteno.wac.server.packets.client;

import java.util.function.Supplier;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.DisplayScreenPacket;
import me.welteno.wac.server.packets.KickPlayerPacket;
import me.welteno.wac.utils.ColorUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

@OnlyIn(Dist.CLIENT)
public class ClientPacketHandlers {
	
	public static boolean showMenu = false;
	/**
	 * These defaults are the literal text "null", not null references, so they can be read safely
	 * before any packet has arrived.
	 */
	public static String kickMsg = "null";
	public static String configKickMsg = "null";
	public static String discordUrl = "null";

	
	public static void handlePacketMods(DisplayScreenPacket msg, Supplier<NetworkEvent.Context> ctx)
	{
		// The "\n\n" prefix puts two blank lines above the heading, and the &-codes are colour
		// codes resolved by ColorUtils.convert. The raw msg.data is kept apart for the reply
		// below.
		setDefaultValues(ColorUtils.convert("\n\n&d&lExtra Mods:\n&7" + msg.data), msg.configKickMsg, msg.discordUrl);
		// Id 0 marks mods; the other handlers use 1 for texture packs, 2 for gamma and 3 for
		// auto-click.
		ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(msg.data,0));
	}
	
	public static void handlePacketTexturePacks(DisplayScreenPacket msg, Supplier<NetworkEvent.Context> ctx)
	{
		setDefaultValues(ColorUtils.convert("\n\n&d&lExtra Texture Packs:\n&7" + msg.data), msg.configKickMsg, msg.discordUrl);
		ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(msg.data,1));
	}
	
	public static void handlePacketGamma(DisplayScreenPacket msg, Supplier<NetworkEvent.Context> ctx)
	{
		setDefaultValues(ColorUtils.convert("\n\n&d&lHigh Gamma Value:\n&7" + msg.data), msg.configKickMsg, msg.discordUrl);
		ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(msg.data,2));
	}
	
	public static void handlePacketAutoClick(DisplayScreenPacket msg, Supplier<NetworkEvent.Context> ctx)
	{
		setDefaultValues(ColorUtils.convert("\n\n&d&lAuto Click Value (Per Second):\n&7" + msg.data), msg.configKickMsg, msg.discordUrl);
		ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(msg.data,3));
	}
	
	/**
	 * The three text fields are written before showMenu is set to true, so the flag only goes up
	 * once the values it goes with are in place.
	 */
	public static void setDefaultValues(String kickMSG, String configKickMSG, String discordURL)
	{
		kickMsg = kickMSG;
		configKickMsg = configKickMSG;
		discordUrl = discordURL;
		showMenu = true;
	}
}
