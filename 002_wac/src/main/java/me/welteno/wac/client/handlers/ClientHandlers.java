/*
 * Swaps the vanilla disconnect screen for the anticheat's own screen when a static flag in the
 * packet handlers asks for it, showing the stored kick message.
 */
package me.welteno.wac.client.handlers;

import me.welteno.wac.client.gui.WACDisconnectScreen;
import me.welteno.wac.server.packets.client.ClientPacketHandlers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class ClientHandlers {

    @SubscribeEvent
    public static void screenRender(GuiScreenEvent event) {
        if (event.getGui() instanceof DisconnectedScreen && ClientPacketHandlers.showMenu) {
            Minecraft.m_91087_().m_91152_(new WACDisconnectScreen(ClientPacketHandlers.kickMsg));
            // Clearing the flag makes the swap happen once per setting; later disconnect screens
            // stay vanilla until the flag is set again.
            ClientPacketHandlers.showMenu = false;
        }
    }
}
