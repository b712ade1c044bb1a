// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft;

public enum ChatFormatting {
    BLUE('9'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l'), RESET('r');

    private final String code;

    ChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
