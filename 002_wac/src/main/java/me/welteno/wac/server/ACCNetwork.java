/*
 * Defines the single "watchdog:main" channel that client and server share, and registers every
 * packet type on it. register() must run before any CHANNEL send or sendToServer call. Both sides
 * must register in the same order, because each packet's ID is its position.
 */
package me.welteno.wac.server;

import me.welteno.wac.server.packets.AntiCheatPacket;
import me.welteno.wac.server.packets.CheckAutoClickPacket;
import me.welteno.wac.server.packets.CheckGammaPacket;
import me.welteno.wac.server.packets.DisplayScreenPacket;
import me.welteno.wac.server.packets.KickPlayerPacket;
import me.welteno.wac.server.packets.client.FetchModListPacket;
import me.welteno.wac.server.packets.commands.ClientToServerPacket;
import me.welteno.wac.server.packets.commands.ServerToClientPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class ACCNetwork {

    /**
     * Both acceptance predicates compare against this string, so a peer with any other value is
     * rejected. Changing it breaks compatibility with builds that keep "1".
     */
    private static final String NETWORK_PROTOCOL_VERSION = "1";
    /**
     * The arguments are the channel name, the version supplier, and the client-side and
     * server-side acceptance checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("watchdog", "main"),
            () -> NETWORK_PROTOCOL_VERSION,
            (version) -> NETWORK_PROTOCOL_VERSION.equals(version),
            (version) -> NETWORK_PROTOCOL_VERSION.equals(version));


    public static void register() {
        // IDs count up from 0: AntiCheatPacket gets 0 and FetchModListPacket gets 7. Inserting or
        // reordering lines shifts every later ID, so add new packets at the end.
        int networkId = 0;
        // Each registration pairs an ID and class with the encoder, decoder and handler used for
        // that packet.
        CHANNEL.registerMessage(networkId++, AntiCheatPacket.class, AntiCheatPacket::encode, AntiCheatPacket::decode, AntiCheatPacket::handle);
        CHANNEL.registerMessage(networkId++, KickPlayerPacket.class, KickPlayerPacket::encode, KickPlayerPacket::decode, KickPlayerPacket::handle);
        CHANNEL.registerMessage(networkId++, CheckGammaPacket.class, CheckGammaPacket::encode, CheckGammaPacket::decode, CheckGammaPacket::handle);
        CHANNEL.registerMessage(networkId++, DisplayScreenPacket.class, DisplayScreenPacket::encode, DisplayScreenPacket::decode, DisplayScreenPacket::handle);
        CHANNEL.registerMessage(networkId++, CheckAutoClickPacket.class, CheckAutoClickPacket::encode, CheckAutoClickPacket::decode, CheckAutoClickPacket::handle);
        CHANNEL.registerMessage(networkId++, ClientToServerPacket.class, ClientToServerPacket::encode, ClientToServerPacket::decode, ClientToServerPacket::handle);
        CHANNEL.registerMessage(networkId++, ServerToClientPacket.class, ServerToClientPacket::encode, ServerToClientPacket::decode, ServerToClientPacket::handle);
        CHANNEL.registerMessage(networkId++, FetchModListPacket.class, FetchModListPacket::encode, FetchModListPacket::decode, FetchModListPacket::handle);
    }
}
