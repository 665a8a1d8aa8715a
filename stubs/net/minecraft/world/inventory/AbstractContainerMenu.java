// Stand-in of the game for ModMenu, not its code.
// The local client shares its server player's Inventory here, so there are no changes to send.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void broadcastChanges() {}
}
