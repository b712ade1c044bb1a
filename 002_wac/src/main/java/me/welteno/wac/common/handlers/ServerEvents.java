/*
 * Kicks players whose UUIDs have been queued in two shared maps. On the START phase of a player
 * tick, every queued entry is drained. For an online player, a DisplayScreenPacket is sent
 * carrying the list, a type (0 for mods, 1 for texture packs), the configured kick message and the
 * configured Discord link. The player is then disconnected with a red reason that repeats the
 * list. Entries whose player is not found are dropped with no action.
 */
package me.welteno.wac.common.handlers;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.DisplayScreenPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.PacketDistributor;
import net.minecraftforge.fmllegacy.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.DEDICATED_SERVER)
public class ServerEvents {

    /**
     * Concurrent maps let entries be added from other threads while this loop runs. Removing
     * during keySet iteration does not throw ConcurrentModificationException.
     */
    public static ConcurrentHashMap<UUID, String> playerExtraMods = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<UUID, String> playerExtraTexturePacks = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires for each player, so the first START tick in a round drains both
        // maps. Later players' ticks find them empty.
        switch (event.phase) {
            case START:
                for (UUID uuid : playerExtraMods.keySet()) {
                    String extraMods = playerExtraMods.get(uuid);
                    // Null when no player with this UUID is on the list, for example after they
                    // have left.
                    ServerPlayer serverPlayerEntity = getServer().m_6846_().m_11259_(uuid);
                    if (serverPlayerEntity != null) {
                        // The packet is sent before the disconnect so the client gets the list
                        // while still connected.
                        ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayerEntity), new DisplayScreenPacket(extraMods, 0, WAServerConfig.KICK_MESSAGE.get(), WAServerConfig.DISCORD_LINK.get()));
                        serverPlayerEntity.f_8906_.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nExtra mods:\n" + ChatFormatting.GRAY + extraMods));
                    }
                    // Removed whether or not the player was found, so each entry is handled at
                    // most once.
                    playerExtraMods.remove(uuid);
                }
                for (UUID uuid : playerExtraTexturePacks.keySet()) {
                    String extraTexturePacks = playerExtraTexturePacks.get(uuid);
                    ServerPlayer serverPlayerEntity = getServer().m_6846_().m_11259_(uuid);
                    if (serverPlayerEntity != null) {
                        // Same as the mods loop, but with type 1 so the client shows the
                        // texture-pack variant.
                        ACCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayerEntity), new DisplayScreenPacket(extraTexturePacks, 1, WAServerConfig.KICK_MESSAGE.get(), WAServerConfig.DISCORD_LINK.get()));
                        serverPlayerEntity.f_8906_.m_9942_(new TextComponent(ChatFormatting.RESET.toString() + ChatFormatting.RED + "Has been kicked by WatchDog AntiCheat:\n\nExtra Texture Packs:\n" + ChatFormatting.GRAY + extraTexturePacks));
                    }
                    playerExtraTexturePacks.remove(uuid);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Resolved on every call rather than cached.
     */
    private static MinecraftServer getServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }
}
