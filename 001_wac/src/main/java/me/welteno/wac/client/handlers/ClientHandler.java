/*
 * Whenever the client is about to open a disconnected screen, a client-only Forge event subscriber
 * registered under the "watchdog" mod id swaps in a WACDisconnectScreen.
 */
package me.welteno.wac.client.handlers;

import me.welteno.wac.client.gui.WACDisconnectScreen;

import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class ClientHandler {
    @SubscribeEvent
    public static void clientScreen(ScreenEvent.Opening event) {
        // Other screens pass through unchanged; only DisconnectedScreen instances are replaced.
        if (event.getScreen() instanceof DisconnectedScreen) {

            event.setNewScreen(new WACDisconnectScreen());
        }
    }

}
