/*
 * Holds the server-side anti-cheat settings and the log of flagged players. A singleton instance
 * is either built from defaults or parsed from a JSON file with Gson, and toFile writes a fixed
 * set of default key/value pairs as pretty-printed JSON. The whitelist getters read
 * comma-separated strings through ConfigHelper from WatchdogAC.SERVER_CONFIG, split them with
 * decodeData, and refill shared static lists. addToCheaterList appends timestamped lines to a text
 * file in the game directory, and loadExtraFiles creates that file if it is absent.
 */
package me.welteno.wac.common.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.welteno.wac.WatchdogAC;
import me.welteno.wac.utils.ConfigHelper;

import net.minecraftforge.fml.loading.FMLPaths;

public class ServerConfig {

    /**
     * Set by load or lazily by getInstance; load replaces whatever instance was there.
     */
    private static ServerConfig INSTANCE;

    /**
     * Static, so it is shared across instances; only toFile fills it, and Gson writes it as a flat
     * JSON object of string keys and values.
     */
    private static final Map<String, String> CONFIG_VALUES = new HashMap<>();
    private static final ArrayList<String> whitelistedMods = new ArrayList<>();
    private static final ArrayList<String> modWhitelistedPlayers = new ArrayList<>();
    /**
     * Resolved once at class load from Forge's game directory.
     */
    private static final File playerCheatingFile = new File(FMLPaths.GAMEDIR.get().toString(), "Player_CheatingFile.txt");

    public static ServerConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = fromDefaults();
        }
        return INSTANCE;
    }

    /**
     * A missing file makes fromFile return null, so defaults are used; other read errors escape as
     * UncheckedIOException.
     */
    public static void load(File file) {
        INSTANCE = fromFile(file);
        if (INSTANCE == null) {
            INSTANCE = fromDefaults();
        }
    }

    private static ServerConfig fromDefaults() {
        return new ServerConfig();
    }

    public void toFile(File file) {
        // Each call puts the same six entries before writing, so the file gets this default set.
        CONFIG_VALUES.put("ENABLE_ANTI_CHEAT", "true");
        CONFIG_VALUES.put("ALLOW_TEXTURE_PACKS", "true");
        CONFIG_VALUES.put("WHITELISTED_MODS", "115FCBF8DC0C7B8993824EE39FA228AD-minecraft,A2A17B1C3C0BBB9F77422A1151404243-watchdog,87574F2EBC8EFB8D4B9D3D8AD08C5E4A-forge");
        CONFIG_VALUES.put("WHITELISTED_PLAYERS", "ExamplePlayer,TestUser");
        CONFIG_VALUES.put("DISCORD_LINK", "https://chat.example/invite");
        CONFIG_VALUES.put("DISCORD_WEBHOOK_LINK", "");

        final Gson gson = new GsonBuilder().setPrettyPrinting().setLenient().create();

        final String configValues = gson.toJson(CONFIG_VALUES);

        try {
            final FileWriter writer = new FileWriter(file);
            writer.write(configValues);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static ServerConfig fromFile(File configFile) {
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Try-with-resources closes the reader on every path; mapping FileNotFoundException to
        // null lets load fall back to defaults.
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(configFile)))) {
            return gson.fromJson(reader, ServerConfig.class);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void loadExtraFiles() {
        if(playerCheatingFile.exists()) {
            WatchdogAC.LOGGER.info("Successfully loaded player cheating file");
        }else {
            try {
                WatchdogAC.LOGGER.info("Player cheating file not found! Creating a new one...");
                // Only reached when the file is absent, so existing entries are never truncated.
                playerCheatingFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addToCheaterList(String playerData) {
        if(playerCheatingFile != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String timeNow = formatter.format(date);
                // Append mode adds one line per call instead of overwriting; closing pw flushes
                // and closes the writers beneath it.
                FileWriter fw = new FileWriter(playerCheatingFile, true);
                BufferedWriter bw = new BufferedWriter(fw);
                PrintWriter pw = new PrintWriter(bw);
                pw.println(timeNow + " | " + playerData);
                pw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the config on each call and refills the same static list, so callers holding an
     * earlier result see it change.
     */
    public static ArrayList<String> getWhitelistedMods() {
        final String[] decodedModWhitelist = decodeData(ConfigHelper.getConfigValueString(WatchdogAC.SERVER_CONFIG, "WHITELISTED_MODS"), ",");
        loadArrayData(decodedModWhitelist, whitelistedMods);
        return whitelistedMods;
    }

    public static ArrayList<String> getModWhitelistedPlayers() {
        final String[] decodedModWhitelistPlayers = decodeData(ConfigHelper.getConfigValueString(WatchdogAC.SERVER_CONFIG, "WHITELISTED_PLAYERS"), ",");
        loadArrayData(decodedModWhitelistPlayers, modWhitelistedPlayers);
        return modWhitelistedPlayers;
    }

    /**
     * A null array, which decodeData returns for an empty string, leaves the list empty after the
     * clear.
     */
    private static void loadArrayData(String[] data, ArrayList<String> arrayList) {
        arrayList.clear();
        if (data != null) {
            arrayList.addAll(Arrays.asList(data));
        }
    }

    // Splits on the given separator, or on '|' when none is given; an empty string yields null.
    public static String[] decodeData(String text, String split) {
        // text must be non-null, because calling equals on a null text throws.
        if (text.equals("")) {
            return null;
        }
        if (split == null) {
            return text.split("\\|");
        }
        // The backslash makes a punctuation separator literal in the regex, e.g. "a,b" with ","
        // gives ["a","b"].
        String[] data = text.split("\\" + split);
        // Without the separator the result is a one-element array holding the whole text.
        if (!text.contains(split)) {
            data = new String[1];
            data[0] = text;
        }
        return data;
    }
}
