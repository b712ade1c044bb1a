package me.welteno.wac.utils;

public class ColorUtils {

    /**
     * Turns the config's colour codes into Minecraft's: "&" + a formatting code becomes "§" + that code,
     * and "/n" becomes a newline.
     */
    public static String convert(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1").replace("/n", "\n");
    }
}
