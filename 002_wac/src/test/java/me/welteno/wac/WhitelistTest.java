/*
 * Checks the mod and texture pack whitelists end to end through TestHost. An entry missing from a
 * whitelist kicks the player, prints the disconnect text and the WACDisconnectScreen, and logs the
 * kick; when they are enabled, the report also posts the webhook and tells operators. The last
 * test shows what keeps a player connected: the player whitelist, the anticheat or a single
 * whitelist turned off, or every entry listed. Each test starts from TestHost.reset, with the
 * client's whole mod list whitelisted and resourcepacks empty.
 */
package me.welteno.wac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

import me.welteno.wac.client.gui.WACDisconnectScreen;
import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.AntiCheatPacket;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WhitelistTest {

    @BeforeEach
    void reset() throws Exception {
        TestHost.reset();
    }

    @Test
    void aModNotWhitelistedGetsThePlayerKickedWithTheModsScreen() throws Exception {
        String xray = TestHost.modEntry("xray");
        // Leaving out only the xray entry makes it the one extra mod.
        WAServerConfig.WHITELISTED_MODS.set(TestHost.modEntry("minecraft") + "," + TestHost.modEntry("watchdog"));
        // The & codes and /n are turned into § codes and a line break, so the screen shows
        // "Kicked!" in red and "Bye" in blue on two lines.
        WAServerConfig.KICK_MESSAGE.set("&cKicked!/n&9Bye");

        String output = TestHost.run("join Steve", "tick 5");

        assertFalse(TestHost.connected());
        assertTrue(output.contains("[DISCONNECTED] \u00a7r\u00a7cHas been kicked by WatchDog AntiCheat:\n\nExtra mods:\n\u00a77" + xray + "\n"), output);
        assertTrue(Main.minecraft.f_91080_ instanceof WACDisconnectScreen);
        assertTrue(output.contains("==== WACDisconnectScreen ====\n  \u00a7f\u00a7l( \u00a7cWatchdog AntiCheat\u00a7f\u00a7l )\n"
                + "  \u00a7cKicked!\n  \u00a79Bye\n  \n  \u00a7d\u00a7lExtra Mods:\n  \u00a77" + xray + "\n"), output);
        // Each logged report ends with a newline.
        assertTrue(TestHost.cheatingLog().contains(" | Steve kicked due to having extra mods: " + xray + "\n"));
        // The message is set back by hand because reset does not touch it.
        WAServerConfig.KICK_MESSAGE.set("&cYou have been kicked.");

        TestHost.reset();
        TestHost.run("join Steve");
        // A list with an entry that is not whitelisted, sent directly, is enough for the server to
        // kick on its next tick.
        ACCNetwork.CHANNEL.sendToServer(new AntiCheatPacket(0, "A-cheat"));
        Main.server.tick(); // the server kicks by itself, whatever the client does with the screen it is sent
        assertFalse(TestHost.connected());
    }

    @Test
    void aModChangedButOfTheSameSizeIsNoLongerWhitelisted() throws Exception {
        try (RandomAccessFile jar = new RandomAccessFile(TestHost.GAME_DIR.resolve("mods/xray.jar").toFile(), "rw")) {
            // The byte is changed in place, so the jar keeps its size and only its content
            // differs.
            jar.seek(10); // the time of the jar's first entry
            int time = jar.read();
            jar.seek(10);
            jar.write(time ^ 1);
        }

        TestHost.run("join Steve", "tick 5");

        assertFalse(TestHost.connected());
    }

    @Test
    void aTexturePackNotWhitelistedGetsThePlayerKickedWithTheTexturePacksScreen() throws Exception {
        // The texture pack whitelist is empty after reset, so this pack is the one extra entry.
        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");

        String output = TestHost.run("join Steve", "tick 5");

        assertFalse(TestHost.connected());
        // The same list appears twice: in the disconnect text and, indented, on the screen.
        assertTrue(output.contains("Extra Texture Packs:\n\u00a77" + "B484857901742AFC9E9D4E9853596CE2-Faithful.zip"), output);
        assertTrue(output.contains("\u00a7d\u00a7lExtra Texture Packs:\n  \u00a77B484857901742AFC9E9D4E9853596CE2-Faithful.zip"), output);
        assertTrue(TestHost.cheatingLog().contains("Steve kicked due to having extra texture packs: B484857901742AFC9E9D4E9853596CE2-Faithful.zip"));
    }

    @Test
    void theKickScreenOpensOnlyADiscordLinkAndGoesBackToTheTitleScreen() {
        // An empty mods whitelist makes every mod extra, so the kick screen opens for the button
        // checks.
        WAServerConfig.WHITELISTED_MODS.set("");
        TestHost.run("join Steve", "tick 5");

        // With the reset link the button opens it; after the link is set to one of another form,
        // the same button prints nothing.
        assertTrue(TestHost.run("button Discord Link").contains("[LINK] Opening https://discord.gg/ExampleInvite"));
        WAServerConfig.DISCORD_LINK.set("https://example.com/invite");
        TestHost.run("join Steve", "tick 5");
        assertEquals("", TestHost.run("button Discord Link"));
        TestHost.run("button Back to Main Menu");
        assertTrue(Main.minecraft.f_91080_ instanceof TitleScreen);
    }

    @Test
    void aReportPostsTheWebhookWhenItIsOnAndTellsAnOperator() throws Exception {
        List<String> posts = TestHost.listenForWebhooks();
        WAServerConfig.ENABLE_DISCORD_WEBHOOK.set(true);
        WAServerConfig.WHITELISTED_MODS.set(TestHost.modEntry("minecraft") + "," + TestHost.modEntry("watchdog"));

        // Steve is made an operator before the report, so he receives the chat line about himself.
        String output = TestHost.run("join Steve", "op", "tick 5");

        assertTrue(output.contains("[CHAT] \u00a79WAC : \u00a7cSteve has extra mods: \u00a77" + TestHost.modEntry("xray")), output);
        assertFalse(posts.isEmpty());
        // The body is JSON with one embed whose title names the player and whose description
        // begins with the warning and the checker's name.
        assertTrue(posts.get(0).startsWith("{\"embeds\":[{\"title\":\"Steve has been kicked by Watchdog AntiCheat Mod!\",\"description\":\":warning: Whitelist Checker"), posts.get(0));
        assertTrue(posts.get(0).contains(TestHost.modEntry("xray")));
    }

    @Test
    void playersAndChecksThatAreLeftOutStayConnected() throws Exception {
        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        // Each case sets up a cause for a kick and then removes one condition it needs; reset
        // between cases clears the pack and the settings.
        WAServerConfig.WHITELISTED_MODS.set("");

        WAServerConfig.WHITELISTED_PLAYERS.set("Steve");
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected(), "whitelisted player");
        TestHost.reset();

        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        WAServerConfig.WHITELISTED_MODS.set("");
        WAServerConfig.ENABLE_ANTI_CHEAT.set(false);
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected(), "anticheat off");
        TestHost.reset();

        WAServerConfig.WHITELISTED_MODS.set("");
        WAServerConfig.ENABLE_MOD_WHITELIST.set(false);
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected(), "mod whitelist off");
        TestHost.reset();

        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        WAServerConfig.ENABLE_TEXTURE_PACK_WHITELIST.set(false);
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected(), "texture pack whitelist off");
        TestHost.reset();

        Files.writeString(TestHost.GAME_DIR.resolve("resourcepacks/Faithful.zip"), "pack");
        // The exact entry the client reports for the pack, so nothing is extra.
        WAServerConfig.WHITELISTED_TEXTUREPACKS.set("B484857901742AFC9E9D4E9853596CE2-Faithful.zip");
        TestHost.run("join Steve", "tick 50");
        assertTrue(TestHost.connected(), "every entry whitelisted");
        // No case reported anything; cheatingLog gives an empty string when the log file does not
        // exist.
        assertEquals("", TestHost.cheatingLog());
    }
}
