// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.resources;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
