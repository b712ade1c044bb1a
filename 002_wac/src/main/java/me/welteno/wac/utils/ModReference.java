/*
 * Holds the mod's fixed identity strings and a shared log4j logger, plus a helper that reports a
 * file's size in bytes as decimal text.
 */
package me.welteno.wac.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModReference {

    public static final String MODID = "watchdog";
    public static final String MODNAME = "WatchDog Anti-Cheat";
    public static final String VERSION = "1.16.5 - 0.9"; //MC Version - Mod Version.
    public static final String ANTICHEATNAME = "WatchDog Anti-Cheat";
    public static final Logger LOGGER  = LogManager.getLogger();

    /**
     * Missing or unreadable files raise IOException rather than a default value; for example, a
     * 2048-byte file yields "2048".
     */
    public static String getFileSizeBytes(File file) throws IOException {
        return String.valueOf(Files.size(file.toPath()));
    }
}
