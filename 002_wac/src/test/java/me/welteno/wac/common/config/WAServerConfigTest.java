/*
 * Checks how WAServerConfig splits lists and how its whitelist getters follow their config values.
 */
package me.welteno.wac.common.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import me.welteno.wac.TestHost;

import org.junit.jupiter.api.Test;

class WAServerConfigTest {

    @Test
    void decodeDataSplitsAtTheSeparatorAndGivesNullForNothing() {
        // An empty string gives null rather than an empty array, and a null separator splits at
        // "|".
        assertNull(WAServerConfig.decodeData("", ","));
        assertArrayEquals(new String[]{"A-minecraft"}, WAServerConfig.decodeData("A-minecraft", ","));
        assertArrayEquals(new String[]{"A-minecraft", "B-watchdog"}, WAServerConfig.decodeData("A-minecraft,B-watchdog", ","));
        assertArrayEquals(new String[]{"a", "b"}, WAServerConfig.decodeData("a|b", null));
    }

    @Test
    void theWhitelistsFollowTheirConfigValues() throws Exception {
        // reset sets the player whitelist to the two names checked at the end.
        TestHost.reset();
        WAServerConfig.WHITELISTED_MODS.set("");
        // An empty value gives an empty list rather than null.
        assertEquals(List.of(), WAServerConfig.getWhitelistedMods());
        WAServerConfig.WHITELISTED_TEXTUREPACKS.set("A-pack.zip,B-other.zip");
        assertEquals(List.of("A-pack.zip", "B-other.zip"), WAServerConfig.getWhitelistedTexturePacks());
        assertEquals(List.of("ExamplePlayer", "TestUser"), WAServerConfig.getModWhitelistedPlayers());
    }
}
