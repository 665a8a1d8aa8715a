/*
 * Client-only hook that replaces the current screen with a new StaffMenuScreen; the open-menu
 * packet handler calls it.
 */
package com.cyrivio.modmenu;

import com.cyrivio.modmenu.client.StaffMenuScreen;

import net.minecraft.client.Minecraft;

public class ClientHooks {

    public static void openMenu() {
        Minecraft.getInstance().setScreen(new StaffMenuScreen());
    }

}
