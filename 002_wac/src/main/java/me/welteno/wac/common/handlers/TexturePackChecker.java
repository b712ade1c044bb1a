/*
 * While in a world on a remote server, sends the texture-pack list each time f_91073_.m_46467_()
 * is a multiple of 40 and the directory is not empty. It also builds the list once on the first
 * tick, for its debug side effects.
 */
package me.welteno.wac.common.handlers;

import java.util.Objects;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.AntiCheatPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class TexturePackChecker {
    public static Minecraft mc = Minecraft.m_91087_();
    public static boolean hasSent = false;

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (mc.f_91073_ != null && mc.m_91092_() == null && !mc.m_91091_()) {
            // Throws if the directory cannot be listed.
            int length = Objects.requireNonNull(mc.m_91101_().list()).length;
            // For example, values 40 and 80 send, while 41 to 79 do not. An empty directory never
            // sends anything.
            if (mc.f_91073_.m_46467_() % 40 == 0L && length > 0) {
                ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(1, AntiCheatHandler.getTexturePacksMD5s()));
            }
        }
        // Runs once per client run, whether or not a world is loaded.
        if (!hasSent) {
            AntiCheatHandler.getTexturePacksMD5s();
            hasSent = true;
        }
    }
}
