/*
 * Checks the /staff menu command: it opens the menu screen on the operator's client, and it fails
 * for a level 0 player and for the server console.
 */
package com.cyrivio.modmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrivio.modmenu.client.StaffMenuScreen;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.ExampleHost;

import java.util.List;

import org.junit.jupiter.api.Test;

class StaffCommandTest {
    private final ExampleHost host = new ExampleHost();

    @Test
    void staffMenuOpensTheMenuOnTheOperatorsClient() throws Exception {
        List<String> drawn = host.run("/staff menu");

        assertInstanceOf(StaffMenuScreen.class, host.client.screen);
        assertEquals("Mod Menu", host.client.screen.getTitle().getString());
        // Index 0 is the host's screen summary. The 360x220 texture sits centred on the 427x240
        // GUI: (427-360)/2 gives 33 by integer division, and (240-220)/2 gives 10.
        assertEquals(List.of("  menu background, blur 0", "  blit modmenu:textures/gui/staff_menu.png (nearest) 360x220 at 33,10"),
                drawn.subList(1, 3));
        for (String label : List.of("Gamemode", "Inventory", "Player Manager")) {
            assertTrue(drawn.stream().anyMatch(line -> line.startsWith("  text \"" + label + "\"")), label);
        }
    }

    @Test
    void staffIsUnknownBelowLevelTwoAndFailsWithoutAPlayer() {
        assertThrows(CommandSyntaxException.class, () -> host.commands.execute("staff menu", host.alex.createCommandSourceStack()));
        // The console's message differs from the dispatcher's unknown-command text, so the console
        // passes the requirement and fails inside the command.
        CommandSyntaxException console = assertThrows(CommandSyntaxException.class,
                () -> host.commands.execute("staff menu", host.server.createCommandSourceStack()));

        assertEquals("A player is required to run this command here", console.getMessage());
        assertNull(host.client.screen);
    }
}
