/*
 * Mod entry point. The constructor adds command registration to the game event bus and payload
 * registration to the mod's own bus.
 */
package com.cyrivio.modmenu;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(ModMenu.MODID)
public class ModMenu {
    /**
     * Namespace used in the resource location of every payload type shown here.
     */
    public static final String MODID = "modmenu";

    public ModMenu(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
        PacketHandler.register(modEventBus);
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        StaffCommand.register(event.getDispatcher());
    }
}
