/*
 * Client-side static holder for one list of item stacks, which starts empty.
 */
package com.cyrivio.modmenu;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ClientInventoryCache {
    private static NonNullList<ItemStack> savedPreview = NonNullList.create();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show through
     * getSavedPreview.
     */
    public static void setSavedPreview(NonNullList<ItemStack> items) { savedPreview = items; }
    public static NonNullList<ItemStack> getSavedPreview() { return savedPreview; }
    public static void clear() { savedPreview = NonNullList.create(); }
}
