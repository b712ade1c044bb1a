/*
 * Answers a server request on the client by sending back the MD5 list of local mods from
 * AntiCheatHandler, tagged with the request's id; any IOException from that lookup propagates to
 * the caller.
 */
package me.welteno.wac.server.packets.commands;

import java.io.IOException;
import java.util.function.Supplier;

import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.server.ACCNetwork;

import net.minecraftforge.network.NetworkEvent;

public class ServerToClient {
    public static void handlePacketMods(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctx) throws IOException {
        ACCNetwork.CHANNEL.sendToServer(new ClientToServerPacket(AntiCheatHandler.getModMD5sClient(), msg.id));
    }
}
