/*
 * A server-to-client request that carries only an int id. On the client, id 0 asks for the mod MD5
 * list and id 1 for the texture pack list.
 */
package me.welteno.wac.server.packets.commands;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class ServerToClientPacket {

	public final int id;

    public ServerToClientPacket(int id) {
    	this.id = id;

    }

    /**
     * The single int is written here and read back by decode.
     */
    public static void encode(ServerToClientPacket msg, FriendlyByteBuf packetBuffer) {
    	packetBuffer.writeInt(msg.id);
    }

    public static ServerToClientPacket decode(FriendlyByteBuf packetBuffer) {
        return new ServerToClientPacket(packetBuffer.readInt());
    }

    public static void handle(ServerToClientPacket msg, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        // Any other id does nothing, and on a dedicated server the DistExecutor calls do nothing
        // either.
        context.enqueueWork(() -> {
        	if(msg.id == 0)
        	{
                // Make sure it's only executed on the client side
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ServerToClient.handlePacketMods(msg, contextSupplier));
        	}

        	if(msg.id == 1)
        	{
               // Make sure it's only executed on the client side
               DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ServerToClient.handlePacketTexturePacks(msg, contextSupplier));
        	}

        });
        context.setPacketHandled(true);
    }

}
