// Stand-in for Mojang's brigadier command library (not the real one): only what the watchdog mod and the stand-in host call.
package com.mojang.brigadier.context;

public class CommandContext<S> {

    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
