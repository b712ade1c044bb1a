/*
 * Provides a level-2 "wacchat" command that flips the shared chatMsg flag, which starts true, and
 * tells the executing player the new state.
 */
package me.welteno.wac.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class ChatMsgCommand {

    /**
     * Public and static, so one value is shared by every reader in the process and survives until
     * the next toggle.
     */
    public static boolean chatMsg = true;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(Commands.m_82127_("wacchat")
                .requires(source -> source.m_6761_(2))
                .executes(ChatMsgCommand::runCommand));

    }

    private static int runCommand(CommandContext<CommandSourceStack> context) {

        Player playerEntity = (Player) context.getSource().m_81373_();

        // The flag flips even when no player ran the command; only the feedback message is
        // skipped.
        if (!chatMsg) {
            if (playerEntity != null)
                playerEntity.m_6352_(new TextComponent(ChatFormatting.GREEN + "WAC: Chat messaging has been enabled!"), playerEntity.m_142081_());

            chatMsg = true;
        } else {
            if (playerEntity != null)
                playerEntity.m_6352_(new TextComponent(ChatFormatting.RED + "WAC: Chat messaging has been disabled!"), playerEntity.m_142081_());

            chatMsg = false;
        }
        // Both branches report the same result of 1.
        return 1;
    }
}
