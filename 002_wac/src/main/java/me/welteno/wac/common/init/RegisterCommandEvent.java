/*
 * On a dedicated server, registers the mod's two commands on the dispatcher that Forge supplies in
 * RegisterCommandsEvent, then logs a confirmation.
 */
package me.welteno.wac.common.init;

import me.welteno.wac.WatchdogAC;
import me.welteno.wac.common.commands.AutoWhitelistCommand;
import me.welteno.wac.common.commands.ChatMsgCommand;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.DEDICATED_SERVER)
public class RegisterCommandEvent {
    @SubscribeEvent
    public static void onRegisterCommandEvent(final RegisterCommandsEvent event) {
        // Both commands go onto the same dispatcher from the event. The log line runs only after
        // both register calls return.
        ChatMsgCommand.register(event.getDispatcher());
        AutoWhitelistCommand.register(event.getDispatcher());

        WatchdogAC.LOGGER.info("Commands for Watchdog AntiCheat have been registered!");
    }
}
