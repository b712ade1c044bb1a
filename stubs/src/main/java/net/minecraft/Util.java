// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft;

import net.minecraft.client.main.Main;

public class Util {

    /** getPlatform */
    public static OS m_137581_() {
        return OS.UNKNOWN;
    }

    public enum OS {
        UNKNOWN;

        /** openUri: the stand-in has no browser, so it prints the link it would open. */
        public void m_137646_(String uri) {
            Main.out.println("[LINK] Opening " + uri);
        }
    }
}
