// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public abstract class Player {

    private final String name;
    private final UUID uuid;

    protected Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** getName */
    public Component m_7755_() {
        return new TextComponent(name);
    }

    /** getUUID */
    public UUID m_142081_() {
        return uuid;
    }

    /** sendMessage */
    public abstract void m_6352_(Component message, UUID sender);

    /** hasPermissions */
    public abstract boolean m_20310_(int level);
}
