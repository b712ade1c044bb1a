/*
 * Asks every connected player's client for its mod list on each server tick and keeps a shared
 * reply field reset to "NONE". It runs only on a dedicated server, once per tick in the START
 * phase, and loops over the players returned by func_184103_al().func_181057_v(). For each player
 * it sends a FetchModListPacket to that player's connection and then clears AntiCheatPacket.data.
 */
package me.welteno.wac.common.handlers;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.AntiCheatPacket;
import me.welteno.wac.server.packets.client.FetchModListPacket;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.DEDICATED_SERVER)
public class ModCheckerServer
{
    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event)
    {
        // ServerTickEvent fires in both START and END phases, so this check keeps the work to one
        // pass per tick.
        if (event.phase == TickEvent.Phase.START)
        {
            MinecraftServer minecraftServer = ServerLifecycleHooks.getCurrentServer();
            // The whole tick is skipped when no current server is returned.
            if (minecraftServer != null)
            {
                for (ServerPlayerEntity serverPlayer : minecraftServer.func_184103_al().func_181057_v())
                {
                    ServerWorld serverLevel = serverPlayer.func_71121_q();
                    // True only when the world time is a multiple of 40. For example, 80 passes
                    // and 81 does not.
                    if (serverLevel.func_82737_E() % 40L == 0L)
                    {
                    }
                    // This send sits outside the modulo check, so each player is sent a request on
                    // every tick.
                    ACCNetwork.CHANNEL.sendTo(new FetchModListPacket(), serverPlayer.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                    // A null or "NONE" value means no reply was stored in the shared static field
                    // since the last reset.
                    if (serverLevel.func_82737_E() % 40L == 0L)
                        if (AntiCheatPacket.data == null || AntiCheatPacket.data.equals("NONE")) //if data is none
                        {
                            ServerPlayNetHandler connection = serverPlayer.field_71135_a;
                        }
                    // Data is one static field for all players, so it is reset after each player
                    // and the next player's check starts from "NONE".
                    AntiCheatPacket.data = "NONE";
                }
            }
        }
    }
}
