// Stand-in of the game for ModMenu, not its code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), 4 armour slots and the offhand. */
public class Inventory {
    private final NonNullList<ItemStack> slots = NonNullList.withSize(41, ItemStack.EMPTY);

    public int getContainerSize() { return slots.size(); }
    public ItemStack getItem(int slot) { return slots.get(slot); }
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }
    public void clearContent() { slots.replaceAll(stack -> ItemStack.EMPTY); }
}
