/*
 * Defines the common configuration spec and offers helpers that read its comma-separated strings
 * as lists and append lines to a cheating log under the game's config folder. The static block
 * defines every entry inside one named section and then builds SPEC, so SPEC is ready once the
 * class loads. Each list getter re-parses the current config string through decodeData and
 * loadArrayData and refills a shared static list that it returns.
 */
package me.welteno.wac.common.config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class WAServerConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_ANTI_CHEAT;

    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_MOD_WHITELIST;

    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_TEXTURE_PACK_WHITELIST;

    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_GAMMA_CHECKER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_AUTO_CLICK_CHECKER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_DISCORD_WEBHOOK;
    public static final ForgeConfigSpec.ConfigValue<String> WHITELISTED_MODS;
    public static final ForgeConfigSpec.ConfigValue<String> WHITELISTED_TEXTUREPACKS;
    public static final ForgeConfigSpec.ConfigValue<String> WHITELISTED_PLAYERS;
    public static final ForgeConfigSpec.ConfigValue<String> DISCORD_LINK;
    public static final ForgeConfigSpec.ConfigValue<String> DISCORD_WEBHOOK_LINK;
    public static final ForgeConfigSpec.ConfigValue<String> KICK_MESSAGE;

    public static final ForgeConfigSpec.ConfigValue<Double> MAX_VALUE_GAMMA;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_CLICKS_PER_SECOND;

    /**
     * Each getter clears and refills one of these and returns that same instance, so a list a
     * caller keeps changes on the next call.
     */
    private static final ArrayList<String> whitelistedMods = new ArrayList<>();
    private static final ArrayList<String> modWhitelistedPlayers = new ArrayList<>();
    /**
     * The log path is fixed relative to the game directory.
     */
    private static final File playerCheatingFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/WatchDogAC", "player_cheating_log.txt");

    static {
        // Every define between this push and the pop below belongs to this one section.
        BUILDER.push("Server Config for Watchdog AntiCheat!");

        ENABLE_ANTI_CHEAT = BUILDER
                .comment("This allows to enable or disable the whole anticheat.")
                .define("Enable AntiCheat", true);

        ENABLE_MOD_WHITELIST = BUILDER
                .comment("You can enable or disable this option if you want the mod anticheat to be checking for cheaters.")
                .define("Enable Mod Whitelist", true);

        ENABLE_TEXTURE_PACK_WHITELIST = BUILDER
                .comment("You can enable or disable this option if you want the texturepack anticheat to be checking for cheaters.")
                .define("Enable TexturePack Whitelist", true);

        // The default holds three comma-separated entries in the same format as the client's
        // generated list file.
        WHITELISTED_MODS = BUILDER
                .comment("Paste the list from the generated-mods-list.txt from the client into this value.")
                .define("Whitelisted Mods", "115FCBF8DC0C7B8993824EE39FA228AD-minecraft,A2A17B1C3C0BBB9F77422A1151404243-watchdog,87574F2EBC8EFB8D4B9D3D8AD08C5E4A-forge");

        WHITELISTED_TEXTUREPACKS = BUILDER
                .comment("Paste the list from the generated-texturepacks-list.txt from the client into this value.")
                .define("Whitelisted TexturePacks", "");

        WHITELISTED_PLAYERS = BUILDER
                .comment("This allows for a player to bypass the anticheat.")
                .define("Whitelisted Player Names", "ExamplePlayer,TestUser");

        DISCORD_LINK = BUILDER
                .comment("Add your own discord link here to display the link when a player gets kicked.")
                .define("Discord Link", "https://discord.gg/ExampleInvite");

        ENABLE_DISCORD_WEBHOOK = BUILDER
                .comment("Allows for discord messages. If you do not want to use this feature or its causing errors just keep it disabled.")
                .define("Enable Discord Webhook", false);

        DISCORD_WEBHOOK_LINK = BUILDER
                .comment("Add your own discord webhook link here to send messages when a player gets kicked.")
                .define("Discord Webhook Link", "");

        KICK_MESSAGE = BUILDER
                .comment("Add your own kick message. Color Guide: https://wiki.ess3.net/mc/ (Use /n for newlines)")
                .define("Kick Message", "&cYou have been kicked.\n\n&9You have things that this server does not support! Please remove them before connecting again.\n\nIf you have any questions please contact us on our discord &chttps://discord.gg/ExampleInvite");

        ENABLE_GAMMA_CHECKER = BUILDER
                .comment("Checks if the player's gamma value in the options.txt file has been modified.")
                .define("Gamma Checker", false);

        MAX_VALUE_GAMMA = BUILDER
                .comment("Set the MAX value that the player's gamma value could be.")
                .define("Max Gamma Value", 1D);

        ENABLE_AUTO_CLICK_CHECKER = BUILDER
                .comment("Checks if a player is (left or right) clicking too fast.")
                .define("Auto Click Checker", false);

        MAX_CLICKS_PER_SECOND = BUILDER
                .comment("Set the MAX value that a player can click PER second (left or right).")
                .define("Max Auto Click Value", 10);

        BUILDER.pop();
        // SPEC is built only after every value is defined and the section is closed.
        SPEC = BUILDER.build();
    }

    public static void addToCheaterList(String playerData) {

        try {
            // Creates the folder and an empty file when absent and leaves an existing file as it
            // is; an IOException is rethrown unchecked.
            playerCheatingFile.getParentFile().mkdirs();
            playerCheatingFile.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Each line is the local time as year-month-day hour:minute:second, then " | ", then the
        // given data.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String timeNow = formatter.format(date);

        FileWriter fw;
        try {
            // Append mode keeps earlier entries.
            fw = new FileWriter(playerCheatingFile, true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        BufferedWriter bw = new BufferedWriter(fw);
        PrintWriter pw = new PrintWriter(bw);
        pw.println(timeNow + " | " + playerData);

        // Closing the PrintWriter flushes and closes the buffered and file writers beneath it;
        // PrintWriter reports write errors only through checkError, so a failed write passes
        // without an exception.
        pw.close();
    }

    public static ArrayList<String> getWhitelistedMods() {
        // Reads the config value on every call, so a reloaded value takes effect on the next call.
        String[] decodedModWhitelist = decodeData(WHITELISTED_MODS.get(), ",");
        loadArrayData(decodedModWhitelist, whitelistedMods);

        return whitelistedMods;
    }

    public static ArrayList<String> getWhitelistedTexturePacks() {
        String[] decodedTexturePackWhitelist = decodeData(WHITELISTED_TEXTUREPACKS.get(), ",");
        loadArrayData(decodedTexturePackWhitelist, whitelistedMods);

        return whitelistedMods;
    }

    public static ArrayList<String> getModWhitelistedPlayers() {
        // Names are split the same way, so a space after a comma stays part of the name, as in "
        // TestUser".
        String[] decodedModWhitelistPlayers = decodeData(WHITELISTED_PLAYERS.get(), ",");
        loadArrayData(decodedModWhitelistPlayers, modWhitelistedPlayers);

        return modWhitelistedPlayers;
    }

    private static void loadArrayData(String[] data, ArrayList<String> arrayList) {
        // An empty config string decodes to null, which leaves the list empty instead of holding
        // one blank entry.
        arrayList.clear();
        if (data != null) {
            arrayList.addAll(Arrays.asList(data));
        }
    }

    public static String[] decodeData(String text, String split) {
        String[] data;

        // Empty text gives null rather than an empty array, which is why loadArrayData checks for
        // null.
        if (text.equals("")) return null;

        if (split == null) {
            // A null separator splits on the pipe character instead.
            return text.split("\\|");
        }

        // A backslash is prefixed so the separator matches literally as a regex, which suits a
        // single non-alphanumeric character such as ",". For example, "a,b,c" gives [a, b, c],
        // "a,,b" gives [a, , b], and "a,b," gives [a, b] because split drops trailing empty
        // strings.
        data = text.split("\\" + split);

        // The result is a one-element array holding the whole text, the same result split already
        // gives.
        if (!text.contains(split)) { // Single entry without a separator
            data = new String[1];
            data[0] = text;
        }

        return data;
    }
}
