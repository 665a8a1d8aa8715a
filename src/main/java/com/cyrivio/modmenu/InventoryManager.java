/*
 * Keeps a per-player snapshot of inventory contents in a static map keyed by UUID. saveInventory
 * copies every slot into the map and then empties the player. restoreInventory writes the copies
 * back and removes the entry. The map lives only in memory, so snapshots do not survive a server
 * stop.
 */
package com.cyrivio.modmenu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class InventoryManager {

    private static final Map<UUID, NonNullList<ItemStack>> SAVED_INVENTORIES = new HashMap<>();

    public static void saveInventory(ServerPlayer player) {
        // A second save before a restore is ignored, so the first snapshot is never replaced by
        // the already-emptied inventory.
        if (SAVED_INVENTORIES.containsKey(player.getUUID())) return;
        NonNullList<ItemStack> savedItems = NonNullList.withSize(player.getInventory().getContainerSize(), ItemStack.EMPTY);
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // Copying separates the snapshot from the live stacks that clearContent removes just
            // after.
            savedItems.set(i, player.getInventory().getItem(i).copy());
        }
        SAVED_INVENTORIES.put(player.getUUID(), savedItems);
        player.getInventory().clearContent();
        player.containerMenu.broadcastChanges();
    }

    public static void restoreInventory(ServerPlayer player) {
        UUID uuid = player.getUUID();
        if (SAVED_INVENTORIES.containsKey(uuid)) {
            NonNullList<ItemStack> savedItems = SAVED_INVENTORIES.get(uuid);
            // The loop is bounded by both sizes. Saved slots past the current inventory size are
            // dropped, and anything picked up since the save is overwritten in the slots the
            // snapshot covers.
            for (int i = 0; i < savedItems.size() && i < player.getInventory().getContainerSize(); i++) {
                player.getInventory().setItem(i, savedItems.get(i).copy());
            }
            SAVED_INVENTORIES.remove(uuid);
            player.containerMenu.broadcastChanges();
        }
    }
}
