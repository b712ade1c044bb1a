/*
 * Builds comma-joined lists of "hash-name" entries, one list for the client's loaded mods and one
 * for the entries in the directory from mc.m_91101_(), and returns them to the tick handlers that
 * send them to the server. When DEBUG_CLIENT is on, each list is also passed to WAClientConfig,
 * and it is logged with a copy instruction if the title screen is showing. Both methods share the
 * static mc reference.
 */
package me.welteno.wac.common.handlers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import me.welteno.wac.WatchdogAC;
import me.welteno.wac.client.config.WAClientConfig;
import me.welteno.wac.utils.HashUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class AntiCheatHandler {
    /**
     * Read once when the class is initialised and then shared by both methods.
     */
    private static Minecraft mc = Minecraft.m_91087_();

    /**
     * Each entry is the owning file's hash, a hyphen and the mod's namespace, so mods a and b give
     * "h1-a,h2-b". Mods packed in one file share a hash. If forge is the only mod, the result is
     * "".
     */
    public static String getModMD5s() {
        ArrayList<String> modMD5s = new ArrayList<>();
        for (ModInfo modInfo : FMLLoader.getLoadingModList().getMods()) {
            // Forge itself is left out of the list.
            if (!Objects.equals(modInfo.getModId(), "forge")) {
                String name = modInfo.getNamespace();
                String modMD5 = HashUtil.getMD5Hash(modInfo.getOwningFile().getFile()
                        .getFilePath().toFile()) + "-" + name;
                modMD5s.add(modMD5);
            }
        }
        String allModsIDsToString = String.join(",", modMD5s);
        // The log output needs both the title screen and debug mode.
        if (mc.f_91080_ instanceof TitleScreen) {
            if (WAClientConfig.DEBUG_CLIENT.get()) {
                WatchdogAC.LOGGER.info("COPY THIS ENTIRE LIST AND PASTE IT IN WHITELISTED_MODS OPTION IN THE WatchdogAC-server Config :");
                WatchdogAC.LOGGER.info(allModsIDsToString);
            }
        }
        // Unlike the log, the file write needs only debug mode, so it also runs while in a world.
        if (WAClientConfig.DEBUG_CLIENT.get())
            WAClientConfig.addEntireListToModFile(allModsIDsToString);
        return allModsIDsToString;
    }

    public static String getTexturePacksMD5s() {
        ArrayList<String> texturePackMD5s = new ArrayList<>();
        // File.list() returns null when the path is not a readable directory, and requireNonNull
        // then throws a NullPointerException.
        String[] contents = mc.m_91101_().list();
        for (String name : Objects.requireNonNull(contents)) {
            // list() yields bare names, so the full path is rebuilt from the parent directory.
            // Subdirectories are hashed like files.
            File textureFile = new File(mc.m_91101_(), name);
            String texturePack = HashUtil.getMD5Hash(textureFile) + "-" + name;
            texturePackMD5s.add(texturePack);
        }
        String allTexturePacksToString = String.join(",", texturePackMD5s);
        if (mc.f_91080_ instanceof TitleScreen) {
            if (WAClientConfig.DEBUG_CLIENT.get()) {
                WatchdogAC.LOGGER.info("COPY THIS ENTIRE LIST AND PASTE IT IN WHITELISTED_TEXTURE_PACKS OPTION IN THE WatchdogAC-server Config :");
                WatchdogAC.LOGGER.info(allTexturePacksToString);
            }
        }
        if (WAClientConfig.DEBUG_CLIENT.get())
            WAClientConfig.addEntireListToTexturePackFile(allTexturePacksToString);
        return allTexturePacksToString;
    }
}
