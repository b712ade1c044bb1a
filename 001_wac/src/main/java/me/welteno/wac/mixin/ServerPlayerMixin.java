/*
 * Injects a callback at the start of the server's handleMovePlayer in
 * ServerGamePacketListenerImpl, so handleMovePlayer below runs before the game processes each
 * movement packet sent by a client.
 */
package me.welteno.wac.mixin;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerPlayerMixin {
	@Inject(method = "handleMovePlayer", at = @At("HEAD"))
	public void handleMovePlayer(ServerboundMovePlayerPacket serverboundMovePlayerPacket, CallbackInfo callbackInfo) {
	}
}
