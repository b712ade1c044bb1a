/*
 * Carries one client list to the server and checks it there. encode and decode move an int kind
 * and a string. handle runs on the server's work queue: it splits the string at commas, keeps the
 * entries missing from the matching whitelist, stores them per player in ServerEvents and reports
 * them. Kind 0 is checked against the mod whitelist and kind 1 against the texture pack whitelist;
 * any other kind is only recorded as sent. hasSentPacket and hasSentInfo are static, so every
 * packet handled shares them.
 */
package me.welteno.wac.server.packets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import me.welteno.wac.common.commands.ChatMsgCommand;
import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.common.handlers.ServerEvents;
import me.welteno.wac.utils.DiscordUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.server.ServerLifecycleHooks;

public class AntiCheatPacket {

    /**
     * Weak keys let a player who is no longer referenced elsewhere fall out of the set without an
     * explicit removal. handle adds the sender before any config check, so a whitelisted player,
     * or one on a server with the anticheat off, still counts as having sent.
     */
    public static final Set<ServerPlayer> hasSentPacket = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * report sets this after the first chat message to operators; while it is true, later reports
     * skip the operator chat.
     */
    public static boolean hasSentInfo = false;

    private final int id; // 0 => the client's mods, 1 => its texture packs
    private final String data;

    public AntiCheatPacket(int id, String data) {
        this.id = id;
        this.data = data;
    }

    public static void encode(AntiCheatPacket msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(msg.id);
        packetBuffer.m_130072_(msg.data, 100000);
    }

    /**
     * Fields are read in the order encode writes them, the int first and then the string, with the
     * same 100000 passed on both sides.
     */
    public static AntiCheatPacket decode(FriendlyByteBuf packetBuffer) {
        return new AntiCheatPacket(packetBuffer.readInt(), packetBuffer.m_130136_(100000));
    }

    public static void handle(AntiCheatPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork runs the check later on the server's thread, while setPacketHandled below
        // marks the packet handled at once.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A packet with no sender player changes nothing.
            if (player != null) {
                hasSentPacket.add(player);
                String name = player.m_7755_().getString();
                // A name in the player whitelist must match the display name exactly, and such a
                // player skips both list checks.
                if (WAServerConfig.ENABLE_ANTI_CHEAT.get() && !WAServerConfig.getModWhitelistedPlayers().contains(name)) {
                    if (msg.id == 0 && WAServerConfig.ENABLE_MOD_WHITELIST.get()) {
                        // Example: data "A-minecraft,B-xray" with whitelist [A-minecraft] gives
                        // "B-xray", which is stored under the player's id and then reported.
                        String extraMods = getExtraEntries(msg.data, WAServerConfig.getWhitelistedMods());
                        if (!extraMods.isEmpty()) {
                            ServerEvents.playerExtraMods.put(player.m_142081_(), extraMods);
                            report(name, "extra mods", extraMods);
                        }
                    }
                    if (msg.id == 1 && WAServerConfig.ENABLE_TEXTURE_PACK_WHITELIST.get()) {
                        String extraTexturePacks = getExtraEntries(msg.data, WAServerConfig.getWhitelistedTexturePacks());
                        if (!extraTexturePacks.isEmpty()) {
                            ServerEvents.playerExtraTexturePacks.put(player.m_142081_(), extraTexturePacks);
                            report(name, "extra texture packs", extraTexturePacks);
                        }
                    }
                }
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Entries are compared whole, so both the hash and the name must match. Empty data makes
     * decodeData return null, which gives an empty result and so no report. A duplicate entry that
     * is not whitelisted appears twice.
     */
    private static String getExtraEntries(String data, ArrayList<String> whitelist) {
        ArrayList<String> extraEntries = new ArrayList<>();
        String[] entries = WAServerConfig.decodeData(data, ",");
        if (entries != null) {
            for (String entry : entries) {
                if (!whitelist.contains(entry)) extraEntries.add(entry);
            }
        }
        return String.join(", ", extraEntries);
    }

    private static void report(String name, String what, String extra) {
        // Every report is logged, whether or not the webhook or the operator chat is on.
        WAServerConfig.addToCheaterList(name + " kicked due to having " + what + ": " + extra);
        if (WAServerConfig.ENABLE_DISCORD_WEBHOOK.get())
            DiscordUtils.sendWebhook(WAServerConfig.DISCORD_WEBHOOK_LINK.get(), name, "Whitelist Checker > Their " + what + ": " + extra);

        if (ChatMsgCommand.chatMsg && !hasSentInfo) {
            // Each online player for whom m_20310_(2) holds gets the message, with the extra list
            // shown in grey.
            for (ServerPlayer operator : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
                if (operator.m_20310_(2)) {
                    operator.m_6352_(new TextComponent(ChatFormatting.BLUE + "WAC : " + ChatFormatting.RED + name + " has " + what + ": " + ChatFormatting.GRAY + extra), operator.m_142081_());
                }
            }
            hasSentInfo = true;
        }
    }
}
