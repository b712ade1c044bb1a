/*
 * Sends one options value to the server in a gamma check packet, once per loaded world, on the
 * first tick whose world time is a multiple of 40 and where the client checks pass.
 */
package me.welteno.wac.client.handlers;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.CheckGammaPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class GammaHandler {

    /**
     * Both references are taken once when the class initializes and then reused on every tick.
     */
    private static final Options gameSettings = Minecraft.m_91087_().f_91066_;
    private static final Minecraft minecraft = Minecraft.m_91087_();
    private static boolean checkedGamma = false;

    @SubscribeEvent
    public static void checkGamma(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {

            if (minecraft.f_91073_ == null) {
                // When no world is loaded the flag is cleared, so the next world sends the value
                // again.
                checkedGamma = false;
            }

            if (!checkedGamma && minecraft.f_91073_ != null && minecraft.m_91092_() == null && !minecraft.m_91091_()) {
                if (minecraft.f_91073_.m_46467_() % 40 == 0) { //Check once per world, on a two-second tick boundary
                    ACCNetwork.CHANNEL.sendToServer(new CheckGammaPacket(gameSettings.f_92071_));
                    // Set only after a send, so ticks that miss the multiple of 40 keep retrying
                    // until one matches.
                    checkedGamma = true;
                }
            }
        }
    }
}
