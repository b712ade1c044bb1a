/*
 * Client-side replies to a ServerToClientPacket. They send the local mod or texture pack MD5 list
 * back to the server in a ClientToServerPacket.
 */
package me.welteno.wac.server.packets.commands;

import java.util.function.Supplier;

import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.server.ACCNetwork;

import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ServerToClient {

	public static void handlePacketMods(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
		// The request id is sent back unchanged, so 0 updates the mod whitelist and 1 updates the
		// texture pack whitelist.
		ACCNetwork.CHANNEL.sendToServer(new ClientToServerPacket(AntiCheatHandler.getModMD5s(), msg.id));
	}

	public static void handlePacketTexturePacks(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
		ACCNetwork.CHANNEL.sendToServer(new ClientToServerPacket(AntiCheatHandler.getTexturePacksMD5s(), msg.id));
	}
}
