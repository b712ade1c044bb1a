package me.welteno.wac.client.config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class WAClientConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> DEBUG_CLIENT;

    private static final File allLoadedMods = new File(FMLPaths.GAMEDIR.get().toString() + "/config/WatchDogAC", "generated-mods-list.txt");
    private static final File allLoadedTexturePacks = new File(FMLPaths.GAMEDIR.get().toString() + "/config/WatchDogAC", "generated-texturepacks-list.txt");

    static {
        BUILDER.push("Client Config for Watchdog AntiCheat!");

        DEBUG_CLIENT = BUILDER
                .comment("Writes the generated-mods-list.txt and generated-texturepacks-list.txt files for the server's whitelists.")
                .define("Debug Client", false);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    /**
     * Writes the entire list of loaded mods to generated-mods-list.txt so it can be pasted into the Whitelisted Mods
     * option. If the file already exists, it will overwrite it.
     * @param allMods String of every mod loaded plus their hashes.
     */
    public static void addEntireListToModFile(String allMods) {
        addEntireListToFile(allLoadedMods, "Whitelisted Mods", allMods);
    }

    /**
     * Writes the entire list of texture packs to generated-texturepacks-list.txt so it can be pasted into the
     * Whitelisted TexturePacks option. If the file already exists, it will overwrite it.
     * @param allTexturePacks String of every texture pack plus their hashes.
     */
    public static void addEntireListToTexturePackFile(String allTexturePacks) {
        addEntireListToFile(allLoadedTexturePacks, "Whitelisted TexturePacks", allTexturePacks);
    }

    private static void addEntireListToFile(File file, String option, String list) {
        try {
            file.getParentFile().mkdirs();
            file.delete();
            file.createNewFile(); // if file already exists will do nothing
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        FileWriter fw;
        try {
            fw = new FileWriter(file, true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        BufferedWriter bw = new BufferedWriter(fw);
        PrintWriter pw = new PrintWriter(bw);
        pw.println("COPY THIS ENTIRE LIST AND PASTE IT IN " + option + " OPTION IN THE watchdog-anticheat-server Config :");
        pw.println(list);
        pw.close();
    }
}
