// Stand-in for the com.itsradiix discordwebhook library (not the real one): only what DiscordUtils calls; it really POSTs the embed as JSON.
package com.itsradiix.discordwebhook;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.itsradiix.discordwebhook.embed.Embed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiscordWebHook {

    private static final Logger LOGGER = LogManager.getLogger();

    private final List<Embed> embeds;

    private DiscordWebHook(List<Embed> embeds) {
        this.embeds = embeds;
    }

    /** POSTs the message as JSON ({"embeds":[...]}) to the webhook URL; a failure is logged, not thrown. */
    public static void sendMessage(String url, DiscordWebHook discordWebHook) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream body = connection.getOutputStream()) {
                body.write(new Gson().toJson(discordWebHook).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 300) LOGGER.warn("Webhook {} answered {}", url, status);
            connection.disconnect();
        } catch (IOException | IllegalArgumentException e) {
            LOGGER.error("Could not send the webhook to {}: {}", url, e.toString());
        }
    }

    public static class Builder {
        private final List<Embed> embeds = new ArrayList<>();

        public Builder embed(Embed embed) {
            embeds.add(embed);
            return this;
        }

        public DiscordWebHook build() {
            return new DiscordWebHook(embeds);
        }
    }
}
