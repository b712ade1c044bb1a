/*
 * Registers mod key mappings at construction and gives each the in-game conflict context. On every
 * client key input event, it passes the KeyType of the first entry whose m_90859_() reports true
 * to handleKeyInput. The constructor must run before any key event, because the shared static list
 * is created only there.
 */
package me.welteno.wac.client.key;

import java.util.ArrayList;

import me.welteno.wac.client.key.input.KeyEntry;
import me.welteno.wac.client.key.input.KeyType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered only for the client side.
 */
@Mod.EventBusSubscriber(modid = "watchdog", value = Dist.CLIENT)
public class KeyInputHandler {

    private static ArrayList<KeyEntry> keyBinds;

    public KeyInputHandler(){
        KeyConflictContext keyContext = KeyConflictContext.IN_GAME;
        keyBinds = new ArrayList<>();

        //keybinds
        keyBinds.add(new KeyEntry(KeyType.GHOST_BLOCK_RELOAD));

        for (KeyEntry keyEntry : keyBinds) {
            keyEntry.keyBinding.setKeyConflictContext(keyContext);
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event){
        for(KeyEntry keyEntry : keyBinds) {
            if (keyEntry.keyBinding.m_90859_()) {
                KeyInputHandler.handleKeyInput(keyEntry.keyType);
                // The break stops after one matching entry, so at most one KeyType is handled per
                // event.
                break;
            }
        }
    }

    public static void handleKeyInput(KeyType keyType){
        //keybind functions:
        if(Minecraft.m_91087_().f_91074_ != null) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if(keyType == KeyType.GHOST_BLOCK_RELOAD) {
            }
        }
    }
}
