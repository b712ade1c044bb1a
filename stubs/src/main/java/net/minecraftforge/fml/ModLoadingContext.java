// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The mod whose class is being constructed. */
    public void setActiveModId(String modId) {
        this.activeModId = modId;
    }

    /** Loads config/MODID-TYPE.toml, creating it or adding what it lacks with the defaults and comments. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(FMLPaths.GAMEDIR.get().resolve("config").resolve(activeModId + "-" + type.extension() + ".toml"));
    }
}
