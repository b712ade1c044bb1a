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

import me.welteno.wac.utils.ModReference;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class WAServerConfig {

	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;

	/* Config Variables */

	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_ANTI_CHEAT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_DISCORD_WEBHOOK;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_MOD_WHITELIST;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_GAMMA_CHECKER;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_AUTO_CLICK_CHECKER;

	public static final ForgeConfigSpec.ConfigValue<String> WHITELISTED_MODS;
	public static final ForgeConfigSpec.ConfigValue<String> WHITELISTED_PLAYERS;
	public static final ForgeConfigSpec.ConfigValue<String> DISCORD_LINK;
	public static final ForgeConfigSpec.ConfigValue<String> DISCORD_WEBHOOK_LINK;
	public static final ForgeConfigSpec.ConfigValue<String> KICK_MESSAGE;

	public static final ForgeConfigSpec.ConfigValue<Double> MAX_VALUE_GAMMA;
	public static final ForgeConfigSpec.ConfigValue<Integer> MAX_CLICKS_PER_SECOND;

	// lists filled from the comma separated config values
	private static final ArrayList<String> whitelistedMods = new ArrayList<>();
	private static final ArrayList<String> modWhitelistedPlayers = new ArrayList<>();

	// files that hold a log of all kicks and the generated mods list, plus the client mods folder
	private static final File playerCheatingFile = new File(FMLPaths.GAMEDIR.get()
			.toString() + "/config/WatchDogAC", "player-cheating-log.txt");
	private static final File clientModsFolder = new File(FMLPaths.GAMEDIR.get()
			.toString() + "/config/WatchDogAC/ClientMods");



	static {
		/* Config Descriptions */

		BUILDER.push("Server Config for Watchdog AntiCheat!");

		ENABLE_ANTI_CHEAT = BUILDER.comment(" This allows to enable or disable the whole anticheat.")
				.define("Enable AntiCheat", true);

		ENABLE_MOD_WHITELIST = BUILDER.comment(" You can enable or disable this option if you want the mod anticheat to be checking for cheaters.")
				.define("Enable Mod Whitelist", true);

		ENABLE_DISCORD_WEBHOOK = BUILDER.comment(" Allows for discord messages. If you do not want to use this feature or its causing errors just keep it disabled.")
				.define("Enable Discord Webhook", false);

		WHITELISTED_MODS = BUILDER.comment(" Paste the list from the generated-mods-list.txt from the client into this value.")
				.define("Whitelisted Mods", "E34F4A09EA5B648304D7EDD77083AAA0-minecraft," +
						"A2A17B1C3C0BBB9F77422A1151404243-watchdog");

		WHITELISTED_PLAYERS = BUILDER.comment(" This allows for a player to bypass the anticheat.")
				.define("Whitelisted Player Names", "ExampleAdmin,TestUser");

		DISCORD_LINK = BUILDER.comment(" Add your own discord link here to display the link when a player gets kicked.")
				.define("Discord Link", "https://chat.example/invite-one");

		DISCORD_WEBHOOK_LINK = BUILDER.comment(" Add your own discord webhook link here to send messages when a player gets kicked.")
				.define("Discord Webhook Link", "");

		KICK_MESSAGE = BUILDER.comment(" Add your own kick message. Color Guide: https://wiki.ess3.net/mc/ (Use /n for newlines)")
				.define("Kick Message", "&cYou have been kicked.\n\n" +
						"&9You have things that this server does not support! Please remove them before connecting again.\n\n" +
						"If you have any questions please contact us on our discord &chttps://chat.example/invite-two");

		ENABLE_GAMMA_CHECKER = BUILDER.comment(" Checks if the player's gamma value in the options.txt file has been modified.")
				.define("Gamma Checker", false);

		MAX_VALUE_GAMMA = BUILDER.comment(" Set the MAX value that the player's gamma value could be.")
				.define("Max Gamma Value", 1.0D);

		ENABLE_AUTO_CLICK_CHECKER = BUILDER.comment(" Checks if a player is (left or right) clicking too fast.")
				.define("Auto Click Checker", false);

		MAX_CLICKS_PER_SECOND = BUILDER.comment(" Set the MAX value that a player can click PER second (left or right).")
				.define("Max Auto Click Value", 10);

		BUILDER.pop();

		//-------------------------------------------------------------------------
		SPEC = BUILDER.build();
	}

	/**
	 * Appends a timestamped entry to the player cheating log file.
	 * @param playerData String describing the kicked player.
	 */
	public static void addToCheaterList(String playerData) {
		try {
			playerCheatingFile.createNewFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		//log time of kick
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String timeNow = formatter.format(date);
		FileWriter fw;
		try {
			fw = new FileWriter(playerCheatingFile, true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		BufferedWriter bw = new BufferedWriter(fw);
		PrintWriter pw = new PrintWriter(bw);
		pw.println(timeNow + " | " + playerData);
		pw.close();
	}

	/**
	 * Attempts to create the ClientMods folder in the config/WatchDogAC directory. If not successfully created,
	 * warns server host in console.
	 */
	public static void createClientModsFolder(){
		if(!clientModsFolder.exists()){
			boolean successful = clientModsFolder.mkdir();
			if(successful) ModReference.LOGGER.info("WAC: Created the Client Mods Folder located in /config/WatchDogAC/ClientMods");
			else ModReference.LOGGER.info("WAC: The Client Mods Folder was not successfully created.");
		}
	}

	/**
	 * <p>The String array of whitelisted mods are decoded and then loaded into the String[] then entered
	 * into the corresponding Arraylist.</p>
	 *
	 * @return ArrayList that has all whitelisted mods
	 */
	public static ArrayList<String> getWhitelistedMods() {
		String[] decodedModWhitelist = decodeData(WHITELISTED_MODS.get(), ",");
		loadArrayData(decodedModWhitelist, whitelistedMods);
		return whitelistedMods;
	}

	/**
	 * <p>The String array of whitelisted players (players that bypass the anticheat) are decoded and then loaded into the String[] then
	 * entered into the corresponding Arraylist.</p>
	 */

	public static ArrayList<String> getModWhitelistedPlayers() {
		String[] decodedModWhitelistPlayers = decodeData(WHITELISTED_PLAYERS.get(), ",");
		loadArrayData(decodedModWhitelistPlayers, modWhitelistedPlayers);
		return modWhitelistedPlayers;
	}

	/**
	 * Performs the loading of a String[] into the correct Arraylist.
	 *
	 * @param data - the String[] object
	 * @param arrayList - the Array that the data will be loaded in
	 */
	private static void loadArrayData(String[] data, ArrayList<String> arrayList) {
		arrayList.clear();
		if (data != null)
			arrayList.addAll(Arrays.asList(data));
	}

	/**
	 * <p>This method is used to decode and split the config file stuff.</p>
	 *
	 * @param text  - String that is going to be split
	 * @param split - The chars the String is going to be split by
	 * @return The formatted String[]
	 */
	public static String[] decodeData(String text, String split) {
		if (text.equals(""))
			return null;
		String[] data;
		if (split == null) {
			return text.split("\\|");
		}

		data = text.split("\\" + split);
		if (!text.contains(split)) {
			data = new String[1];
			data[0] = text;
		}
		return data;
	}

}
