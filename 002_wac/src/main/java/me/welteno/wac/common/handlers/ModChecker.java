/*
 * On each client tick, sends the mod list to the server once per world session while connected
 * remotely. It also builds the list once on the first tick, for its debug side effects.
 */
package me.welteno.wac.common.handlers;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.AntiCheatPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class ModChecker {
    public static Minecraft mc = Minecraft.m_91087_();
    public static boolean hasSentModsList = false;
    public static boolean hasSent = false;

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // Clearing the flag when f_91073_ is null lets the list be sent again on the next join.
        if (mc.f_91073_ == null)
            hasSentModsList = false;
        // All three conditions must hold. Once sent, the flag blocks repeats until the reset
        // above.
        if (!hasSentModsList && mc.f_91073_ != null && mc.m_91092_() == null && !mc.m_91091_()) {
            ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(0, AntiCheatHandler.getModMD5s()));
            hasSentModsList = true;
        }
        // hasSent is never reset, so this runs once per client run. The returned list is
        // discarded.
        if (!hasSent) {
            AntiCheatHandler.getModMD5s();
            hasSent = true;
        }
    }
}
