/*
 * Checks what the once-per-JVM start in TestHost left behind: the printed title screen, both
 * config files with every server option and the client's debug option off, and a resourcepacks
 * folder. It then joins with the defaults, runs 100 ticks and leaves, and expects no disconnect
 * and the title screen printed last.
 */
package me.welteno.wac;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startShowsTheTitleScreenWritesBothConfigsAndRunsAWorld() throws Exception {
        // START_OUTPUT is captured before any test resets the shared output buffer, so it still
        // holds the start's output.
        assertTrue(TestHost.START_OUTPUT.contains("==== TitleScreen ===="));
        String common = Files.readString(TestHost.GAME_DIR.resolve("config/watchdog-common.toml"));
        for (String option : new String[]{"Enable AntiCheat", "Enable Mod Whitelist", "Enable TexturePack Whitelist", "Whitelisted Mods",
                "Whitelisted TexturePacks", "Whitelisted Player Names", "Discord Link", "Enable Discord Webhook", "Discord Webhook Link",
                "Kick Message", "Gamma Checker", "Max Gamma Value", "Auto Click Checker", "Max Auto Click Value"}) {
            assertTrue(common.contains("\"" + option + "\" = "), option);
        }
        // The option comments are written into the file as well as the values.
        assertTrue(common.contains("#This allows to enable or disable the whole anticheat."));
        assertTrue(Files.readString(TestHost.GAME_DIR.resolve("config/watchdog-client.toml")).contains("\"Debug Client\" = false"));
        assertTrue(Files.isDirectory(TestHost.GAME_DIR.resolve("resourcepacks")));

        TestHost.reset();
        String output = assertDoesNotThrow(() -> TestHost.run("join", "tick 100", "leave"));
        assertTrue(output.contains("Player joined the game"));
        assertFalse(output.contains("[DISCONNECTED]"), output);
        // endsWith makes the title screen the last thing printed after leaving.
        assertTrue(output.endsWith("==== TitleScreen ====\n  Minecraft 1.17.1 (Forge 37 stand-in)\n"), output);
    }
}
