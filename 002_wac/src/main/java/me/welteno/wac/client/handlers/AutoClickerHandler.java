/*
 * Counts left and right mouse button events on the client. On ticks when the world time is a
 * multiple of 20 and both world checks pass, it sends the halved counts as two packets, tagged 0
 * for left and 1 for right, then clears both counters.
 */
package me.welteno.wac.client.handlers;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.CheckAutoClickPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class AutoClickerHandler {

    private static final Minecraft minecraft = Minecraft.m_91087_();
    private static int clickCountLC; //LC => Left Click
    private static int clickCountRC; //RC => Right Click

    @SubscribeEvent
    public static void clickEvent(InputEvent.MouseInputEvent event) {
        // Every input event for buttons 0 and 1 is counted; the event's action is not looked at.
        if (event.getButton() == 0) clickCountLC++;
        if (event.getButton() == 1) clickCountRC++;
    }

    @SubscribeEvent
    public static void clickPerSecond(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {

            // With no world loaded the counters are cleared, so clicks made outside a world are
            // never reported later.
            if (minecraft.f_91073_ == null) {
                clickCountLC = 0;
                clickCountRC = 0;
            }

            if (minecraft.f_91073_ != null && minecraft.m_91092_() == null && !minecraft.m_91091_()) {
                if (minecraft.f_91073_.m_46467_() % 20 == 0 && minecraft.f_91073_.f_46443_) { //Check per second
                    // Integer halving drops a remainder, so 25 counted events report 12 and a
                    // single event reports 0.
                    int leftClick = clickCountLC / 2;
                    int rightClick = clickCountRC / 2;

                    ACCNetwork.CHANNEL.sendToServer(new CheckAutoClickPacket(leftClick, 0));
                    ACCNetwork.CHANNEL.sendToServer(new CheckAutoClickPacket(rightClick, 1));

                    clickCountLC = 0;
                    clickCountRC = 0;
                }
            }
        }
    }
}
