/*
 * Registers two server commands, each gated by a level-2 permission check. Both send a
 * ServerToClientPacket to the player who ran them: id 0 for "wacwhitelistmods" and id 1 for
 * "wacwhitelisttp".
 */
package me.welteno.wac.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.commands.ServerToClientPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

public class AutoWhitelistCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(Commands.m_82127_("wacwhitelistmods")
                .requires(source -> source.m_6761_(2))
                .executes(context -> execute(context, 0)));

        dispatcher.register(Commands.m_82127_("wacwhitelisttp")
                .requires(source -> source.m_6761_(2))
                .executes(context -> execute(context, 1)));
    }

    private static int execute(CommandContext<CommandSourceStack> context, int id) {

        // When the source has no entity, nothing is sent.
        ServerPlayer serverPlayer = (ServerPlayer) context.getSource().m_81373_();

        if (serverPlayer != null) {
            if (id == 0) {
                ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ServerToClientPacket(0));
            } else if (id == 1) {
                ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ServerToClientPacket(1));
            }
        }
        // Returns 1 on every path, including when no packet was sent.
        return 1;
    }
}
