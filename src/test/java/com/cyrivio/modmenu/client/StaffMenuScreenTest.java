/*
 * Checks what the staff menu draws and sends, read from the draw-call lines ExampleHost.render
 * returns. Before each test the blur option is set to 3 and /staff menu is run as the operator, so
 * every test starts with the menu open.
 */
package com.cyrivio.modmenu.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StaffMenuScreenTest {
    private final ExampleHost host = new ExampleHost();

    @BeforeEach
    void openMenu() throws Exception {
        host.client.options.menuBackgroundBlurriness().set(3);
        host.run("/staff menu");
    }

    /**
     * Keeps the lines whose draw-call kind, after the two-space indent, starts with the given
     * text.
     */
    private static List<String> drawnStarting(List<String> drawn, String start) {
        return drawn.stream().filter(line -> line.startsWith("  " + start)).toList();
    }

    @Test
    void playerManagerListsEveryOnlinePlayerAndIsRebuiltAfterAKick() throws Exception {
        List<String> drawn = host.render(0, 0);
        assertEquals(List.of("  face minecraft:skins/Operator 16x16 at 57,119", "  text \"Operator\" at 79,123", "  button [Kick] at 247,119"),
                drawn.subList(12, 15));
        // One TP button per online player, the operator included.
        assertEquals(3, drawnStarting(drawn, "button [TP]").size());

        host.run("click Kick Alex");
        drawn = host.run("click Confirm");
        assertEquals(List.of("  face minecraft:skins/Operator 16x16 at 57,119", "  face minecraft:skins/Steve 16x16 at 57,139"),
                drawnStarting(drawn, "face"));
    }

    @Test
    void recallPreviewDrawsTheStoredGridAfterHalfASecondOnly() throws Exception {
        host.run("click Store");
        host.run("click Store");
        // Two renders at the same point with no pause between them draw no item.
        host.render(304, 44);
        assertEquals(List.of(), drawnStarting(host.render(304, 44), "item"));

        List<String> drawn = host.run("hover Recall");
        // Slots 0 and 1 sit 18 pixels apart in one row, and slot 9 starts the row below at 130,74.
        // Counts appear only for stacks above one, so the sword has none.
        assertEquals(List.of("  item diamond_sword at 130,56", "  item cooked_beef at 148,56", "  item torch at 130,74"),
                drawnStarting(drawn, "item"));
        assertEquals(List.of("  count 32 at 148,56", "  count 64 at 130,74"), drawnStarting(drawn, "count"));

        host.run("click Recall");
        // After Recall, hovering it draws no fill lines.
        assertEquals(List.of(), drawnStarting(host.run("hover Recall"), "fill"));
    }

    @Test
    void reasonScreenSendsTheTypedOrDefaultReasonAndCancelSendsNothing() throws Exception {
        assertTrue(host.run("click Ban Alex").containsAll(List.of("  text \"Ban Alex?\" centred at 213,90", "  edit box \"Banned by staff\" at 113,110")));
        host.run("click Cancel");
        assertTrue(host.run("click Kick Alex").containsAll(List.of("  text \"Kick Alex?\" centred at 213,90", "  edit box \"Kicked by staff\" at 113,110")));
        // Closing the reason screen returns to the staff menu and sends nothing.
        host.run("close");
        assertInstanceOf(StaffMenuScreen.class, host.client.screen);
        assertNull(host.alex.connection.disconnectReason);

        host.run("click Kick Alex");
        // Typing only spaces leaves the box empty, so the kick uses the default reason.
        host.run("type   ");
        host.run("click Confirm");
        host.run("click Ban Steve");
        host.run("type griefing spawn");
        host.run("click Confirm");

        assertEquals("Kicked by staff", host.alex.connection.disconnectReason.getString());
        assertEquals("griefing spawn", host.server.getPlayerList().getBans().get(0).reason());
        assertInstanceOf(StaffMenuScreen.class, host.client.screen);
    }

    @Test
    void menuBlurIsOffWhileOpenAndPutBackOnClose() throws Exception {
        // Blur stays 0 while the menu or its reason screen is open, and goes back to the 3 set
        // before the test once the last screen closes.
        assertEquals(0, host.client.options.getMenuBackgroundBlurriness());
        host.run("click Kick Steve");
        host.run("click Cancel");
        assertEquals(0, host.client.options.getMenuBackgroundBlurriness());

        host.run("close");
        assertNull(host.client.screen);
        assertEquals(3, host.client.options.getMenuBackgroundBlurriness());
    }
}
