/*
 * Registers the /staff menu command for sources with permission level 2. Running it sends the
 * open-menu packet to the executing player, whose client then shows the staff screen.
 */
package com.cyrivio.modmenu;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class StaffCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("staff")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("menu")
                        .executes(context -> {
                            // Throws a command error when the source is not a player, such as the
                            // console.
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            PacketHandler.sendToPlayer(player, new OpenMenuS2CPacket());
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        })
                )
        );
    }
}
