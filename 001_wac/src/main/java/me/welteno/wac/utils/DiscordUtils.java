/*
 * Posts one embed to a Discord webhook announcing that the named player was kicked, with the
 * description prefixed by a warning emoji.
 */
package me.welteno.wac.utils;

import com.itsradiix.discordwebhook.DiscordWebHook;
import com.itsradiix.discordwebhook.embed.Embed;

public class DiscordUtils {
    /**
     * The same username fills both the embed title and the avatar thumbnail path, and url is
     * passed straight to sendMessage, so it must be a webhook endpoint.
     */
    public static void sendWebhook(String url, String username, String description) {
        DiscordWebHook discordWebHook = new DiscordWebHook.Builder()
                .embed(new Embed.Builder()
                        .title(username + " has been kicked by Watchdog AntiCheat Mod!")
                        .description(":warning: " + description)
                        .color("#8087f7")
                        .footer("2022 Watchdog AntiCheat | Created by ExampleDev", "https://imgur.com/UstkPPP.png")
                        .thumbnail("https://mc-heads.net/avatar/" + username + ".png")
                        .build())
                .build();

        DiscordWebHook.sendMessage(url, discordWebHook);
    }
}
