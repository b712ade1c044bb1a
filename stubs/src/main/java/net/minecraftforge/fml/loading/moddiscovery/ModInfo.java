// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModInfo {

    private final String modId;
    private final ModFileInfo owningFile;

    public ModInfo(String modId, ModFileInfo owningFile) {
        this.modId = modId;
        this.owningFile = owningFile;
    }

    public String getModId() {
        return modId;
    }

    public String getNamespace() {
        return modId;
    }

    public ModFileInfo getOwningFile() {
        return owningFile;
    }
}
