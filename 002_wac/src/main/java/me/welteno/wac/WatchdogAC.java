/*
 * Acts as the mod's entry point for the "watchdog" id and holds the single logger other classes
 * write warnings through.
 */
package me.welteno.wac;

import me.welteno.wac.client.config.WAClientConfig;
import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.server.ACCNetwork;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("watchdog")
public class WatchdogAC {

    public static final Logger LOGGER = LogManager.getLogger();

    public WatchdogAC() {
        // The packet channel is registered first, then the client spec and the common spec that
        // holds the server-side check settings.
        ACCNetwork.register();

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, WAClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WAServerConfig.SPEC);
    }
}
