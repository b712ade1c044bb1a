// Stand-in for the com.itsradiix discordwebhook library (not the real one): only what DiscordUtils calls; it really POSTs the embed as JSON.
package com.itsradiix.discordwebhook.embed;

import java.util.Map;

/** One embed of a webhook message, in the JSON form the webhook takes. */
public class Embed {

    private String title;
    private String description;
    private Integer color;
    private Map<String, String> footer;
    private Map<String, String> thumbnail;

    public static class Builder {
        private final Embed embed = new Embed();

        public Builder title(String title) {
            embed.title = title;
            return this;
        }

        public Builder description(String description) {
            embed.description = description;
            return this;
        }

        /** @param color "#rrggbb" */
        public Builder color(String color) {
            embed.color = Integer.parseInt(color.substring(1), 16);
            return this;
        }

        public Builder footer(String text, String iconUrl) {
            embed.footer = Map.of("text", text, "icon_url", iconUrl);
            return this;
        }

        public Builder thumbnail(String url) {
            embed.thumbnail = Map.of("url", url);
            return this;
        }

        public Embed build() {
            return embed;
        }
    }
}
