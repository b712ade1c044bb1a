/*
 * Checks the three operator commands and the client's debug lists through TestHost. /wacchat
 * toggles ChatMsgCommand.chatMsg. /wacwhitelistmods and /wacwhitelisttp copy the operator's own
 * lists into the server config and its file. The debug client writes lists that can be pasted back
 * into that config. Each test starts from TestHost.reset, which sets chatMsg back to true and
 * turns debug off.
 */
package me.welteno.wac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.welteno.wac.client.config.WAClientConfig;
import me.welteno.wac.common.commands.ChatMsgCommand;
import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.common.handlers.ModChecker;
import me.welteno.wac.common.handlers.TexturePackChecker;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.commands.ClientToServerPacket;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @BeforeEach
    void reset() throws Exception {
        TestHost.reset();
    }

    @Test
    void wacchatTogglesOperatorMessagesForOperatorsOnly() {
        // Alex has no operator rights yet, so the command is unknown and the flag keeps its reset
        // value.
        String unknown = TestHost.run("join Alex", "chat /wacchat");
        assertTrue(unknown.contains("[CHAT] \u00a7cUnknown or incomplete command"), unknown);
        assertTrue(ChatMsgCommand.chatMsg);

        assertTrue(TestHost.run("op", "chat /wacchat").contains("[CHAT] \u00a7cWAC: Chat messaging has been disabled!"));
        assertFalse(ChatMsgCommand.chatMsg);
        // With xray now extra, the next request kicks Alex, and because chat messages are off no
        // operator chat line is printed.
        WAServerConfig.WHITELISTED_MODS.set(TestHost.modEntry("minecraft") + "," + TestHost.modEntry("watchdog"));
        assertFalse(TestHost.run("tick 5").contains("[CHAT]"));

        // Alex joins again after the kick and the command is accepted, so the operator rights
        // outlast the rejoin.
        TestHost.run("tick", "join Alex");
        assertTrue(TestHost.run("chat /wacchat").contains("[CHAT] \u00a7aWAC: Chat messaging has been enabled!"));
        assertTrue(ChatMsgCommand.chatMsg);
    }

    @Test
    void wacwhitelistmodsAndWacwhitelisttpStoreTheOperatorsOwnLists() throws Exception {
        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        WAServerConfig.ENABLE_MOD_WHITELIST.set(false);
        WAServerConfig.ENABLE_TEXTURE_PACK_WHITELIST.set(false);
        WAServerConfig.WHITELISTED_MODS.set("");

        TestHost.run("join Steve");
        // An unasked list from a player who is no operator leaves the config unchanged: the mods
        // whitelist stays empty.
        ACCNetwork.CHANNEL.sendToServer(new ClientToServerPacket("A-cheat", 0)); // unasked, from a player who is no operator
        TestHost.run("tick");
        assertEquals("", WAServerConfig.WHITELISTED_MODS.get());

        // Two ticks after each command let the exchange finish before the output is read.
        String output = TestHost.run("op", "chat /wacwhitelistmods", "tick 2", "chat /wacwhitelisttp", "tick 2");

        assertTrue(output.contains("[CHAT] \u00a7aSuccessfully updated the Mods Whitelist config value!"), output);
        assertTrue(output.contains("[CHAT] \u00a7aSuccessfully updated the Texture Packs Whitelist config value!"), output);
        String mods = TestHost.modEntry("minecraft") + "," + TestHost.modEntry("watchdog") + "," + TestHost.modEntry("xray");
        assertEquals(mods, WAServerConfig.WHITELISTED_MODS.get());
        // The texture pack entry is the reported hash, a dash and the file name.
        assertEquals("B484857901742AFC9E9D4E9853596CE2-Faithful.zip", WAServerConfig.WHITELISTED_TEXTUREPACKS.get());
        String file = Files.readString(TestHost.GAME_DIR.resolve("config/watchdog-common.toml"));
        // The new value is written to the common config file as well as being held in memory.
        assertTrue(file.contains("\"Whitelisted Mods\" = \"" + mods + "\""));

        WAServerConfig.ENABLE_MOD_WHITELIST.set(true);
        WAServerConfig.ENABLE_TEXTURE_PACK_WHITELIST.set(true);
        // With both whitelists on again, the stored lists are the player's own, so 50 ticks pass
        // without a kick.
        String rejoin = TestHost.run("leave", "tick", "join Steve", "tick 50");
        assertTrue(TestHost.connected(), rejoin);
    }

    @Test
    void theDebugClientWritesTheListsToPasteAndNothingWhenOff() throws Exception {
        Path folder = TestHost.GAME_DIR.resolve("config/WatchDogAC");
        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        // Clearing both hasSent flags lets the next tick run the client's list step again. With
        // debug off nothing is written, not even the folder.
        ModChecker.hasSent = false; // as at a new start
        TexturePackChecker.hasSent = false;
        TestHost.run("tick");
        assertFalse(Files.exists(folder));

        WAClientConfig.DEBUG_CLIENT.set(true);
        ModChecker.hasSent = false;
        TexturePackChecker.hasSent = false;
        TestHost.run("tick");
        // The first line of each file is the header written by addEntireListToFile, and the second
        // line is the list.
        String[] mods = Files.readString(folder.resolve("generated-mods-list.txt")).split("\n");
        assertEquals("COPY THIS ENTIRE LIST AND PASTE IT IN Whitelisted Mods OPTION IN THE watchdog-anticheat-server Config :", mods[0]);
        String[] packs = Files.readString(folder.resolve("generated-texturepacks-list.txt")).split("\n");
        assertEquals("B484857901742AFC9E9D4E9853596CE2-Faithful.zip", packs[1]);

        // Pasting the second lines into the server config whitelists exactly this client.
        WAServerConfig.WHITELISTED_MODS.set(mods[1]);
        WAServerConfig.WHITELISTED_TEXTUREPACKS.set(packs[1]);
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected());
    }
}
