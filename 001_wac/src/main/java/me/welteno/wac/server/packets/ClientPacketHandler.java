/*
 * These are the client-side reactions to the two server-to-client packet types, and each stores
 * the received list text and URL in shared static fields. The non-empty variants also echo the
 * list back to the server in a KickPlayerPacket, tagged 0 for mods and 1 for texture packs. The
 * empty variants store fixed placeholder text and send nothing.
 */
package me.welteno.wac.server.packets;

import java.util.function.Supplier;

import me.welteno.wac.server.ACCNetwork;

import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ClientPacketHandler {

    /**
     * These fields are assigned from the packet handle lambdas queued with enqueueWork, and they
     * stay null until a matching packet arrives.
     */
    public static String EXTRA_MODS;
    public static String DISCORD_URL;

    public static String EXTRA_TEXTURE_PACKS;


    public static void handlePacketMods(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        EXTRA_MODS = msg.data;
        DISCORD_URL = msg.url;
        ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(EXTRA_MODS, 0));
    }

    public static void handlePacketModsEmpty(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        EXTRA_MODS = ("No extra mods");
        DISCORD_URL = msg.url;
    }

    public static void handlePacketTexturePack(ServerToClientTPPacket msg, Supplier<NetworkEvent.Context> ctx) {
        EXTRA_TEXTURE_PACKS = msg.data;

        DISCORD_URL = msg.url;
        ACCNetwork.CHANNEL.sendToServer(new KickPlayerPacket(EXTRA_TEXTURE_PACKS, 1));
    }


    public static void handlePacketTexturePackEmpty(ServerToClientTPPacket msg, Supplier<NetworkEvent.Context> ctx) {
        EXTRA_TEXTURE_PACKS = ("No extra texurepacks");
        DISCORD_URL = msg.url;
    }

}
