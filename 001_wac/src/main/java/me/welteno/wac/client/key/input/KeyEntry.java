package me.welteno.wac.client.key.input;

import net.minecraft.client.KeyMapping;

public class KeyEntry {
    //a class to hold both the key and its type
    public KeyEntry(KeyType keyType){
        this.keyType = keyType;
        this.keyBinding = new KeyMapping(keyType.displayName, keyType.keyCode, "watchdog");
    }

    public KeyType keyType;
    public KeyMapping keyBinding;
}
