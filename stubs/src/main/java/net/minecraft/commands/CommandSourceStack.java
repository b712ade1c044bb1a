// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.commands;

import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {

    private final Player entity;
    private final int permissionLevel;

    public CommandSourceStack(Player entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getEntity */
    public Player m_81373_() {
        return entity;
    }
}
