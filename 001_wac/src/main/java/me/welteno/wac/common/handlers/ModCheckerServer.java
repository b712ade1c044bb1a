/*
 * At the start of each server tick, sends a FetchModListPacket to each ServerPlayer returned by
 * minecraftServer.m_6846_().m_11314_() and schedules a one-shot five-second Swing timer for that
 * player. When the timer fires, the check is handed back to the server thread through execute. The
 * player is then disconnected with a message unless AntiCheatPacket.hasSentPacket contains them.
 * This class only reads that shared set and never adds to or removes from it.
 */
package me.welteno.wac.common.handlers;

import javax.swing.Timer;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.AntiCheatPacket;
import me.welteno.wac.server.packets.client.FetchModListPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.NetworkDirection;
import net.minecraftforge.fmllegacy.server.ServerLifecycleHooks;

/**
 * Registered only for the dedicated server side.
 */
@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.DEDICATED_SERVER)
public class ModCheckerServer {

    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            MinecraftServer minecraftServer = ServerLifecycleHooks.getCurrentServer();
            if (minecraftServer != null) {
                for (ServerPlayer serverPlayer : minecraftServer.m_6846_().m_11314_()) {
                    if (serverPlayer != null) {
                        ACCNetwork.CHANNEL.sendTo(new FetchModListPacket(), serverPlayer.f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT);
                        // kick the player if no anti cheat packet came back within 5 seconds
                        Timer timer = new Timer(5000, e -> minecraftServer.execute(() -> {
                            // Runs on the server thread via execute, because the Swing timer fires
                            // on its own thread; a player whose packet was recorded at any point
                            // before this check is kept.
                            if (!AntiCheatPacket.hasSentPacket.contains(serverPlayer)) {
                                ServerGamePacketListenerImpl netHandlerPlayServer = serverPlayer.f_8906_;
                                netHandlerPlayServer.m_9942_(
                                        new TextComponent(ChatFormatting.BLUE + "WAC : " + ChatFormatting.RED + "Kicked due to modified packet. (Don't try disabling the packet or it won't let you join.)")
                                );
                            }
                        }));
                        // Without setRepeats(false) the timer would fire every 5000 ms; a new
                        // timer is still created for each player on every tick.
                        timer.setRepeats(false);
                        timer.start();
                    }
                }
            }
        }
    }
}
