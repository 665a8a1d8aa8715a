// The example host: does the game's part in loading ModMenu on the stand-in game in stubs/, then plays a session read from standard input.
package host;

import com.cyrivio.modmenu.ModMenu;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ExampleHost {
    public final MinecraftServer server = new MinecraftServer();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final Minecraft client = new Minecraft();
    /**
     * Field initialisers run top to bottom, so server exists before join reads it. The players
     * enter the list as Operator (permission level 4), then Alex and Steve (both 0).
     * PacketHandlerTest compares the list in that order.
     */
    public final ServerPlayer operator = join("Operator", 4);
    public final ServerPlayer alex = join("Alex", 0);
    public final ServerPlayer steve = join("Steve", 0);

    public ExampleHost() {
        IEventBus modBus = BusBuilder.builder().build();
        // ModMenu is built before either event is posted, so any listener it attaches while
        // constructing is in place for both. The commands event carries this host's dispatcher,
        // and after it /staff can be run.
        new ModMenu(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));

        Inventory items = operator.getInventory();
        // In the game's inventory layout, slots 0 and 1 are in the hotbar, 9 starts the main rows
        // and 40 is the offhand.
        items.setItem(0, new ItemStack("diamond_sword", 1));
        items.setItem(1, new ItemStack("cooked_beef", 32));
        items.setItem(9, new ItemStack("torch", 64));
        items.setItem(40, new ItemStack("shield", 1));
        // After the level come x, y, z, yaw and pitch. The tests read Alex's x of 120.5 back to
        // see that a refused teleport left him in place.
        alex.teleportTo(server.overworld(), 120.5, 72, -48.5, 90, 15);
        steve.teleportTo(server.overworld(), -300.5, 64, 12.5, -45, 0);
        // Packets the client sends go out as this player; PacketHandlerTest swaps it to send as
        // others.
        client.player = new LocalPlayer(operator);
    }

    private ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server, new GameProfile(UUID.randomUUID(), name), permissionLevel);
        server.getPlayerList().getPlayers().add(player);
        return player;
    }

    /** Carries out one line of input as the local client's player, then renders the open screen. */
    public List<String> run(String line) throws InterruptedException {
        // Padding to three with nulls lets words[1] and words[2] be read without a bounds check.
        // "click Store" gives click, Store, null, and "click Kick Alex" gives label Kick and row
        // Alex. Words past the third are dropped, which is why type rereads the whole line.
        String[] words = Arrays.copyOf(line.trim().split(" +"), 3);
        List<String> out = new ArrayList<>();
        // At minus one, the pointer is off any widget at non-negative coordinates unless hover
        // moves it.
        int mouseX = -1, mouseY = -1;
        try {
            switch (words[0]) {
                case "click" -> button(words[1], words[2]).onPress();
                case "type" -> {
                    if (!(openScreen().getFocused() instanceof EditBox box)) throw new IllegalArgumentException("no edit box");
                    // This is the rest of the trimmed line, so "type   " sets an empty value; the
                    // box itself cuts the value to its maximum length.
                    box.setValue(line.trim().substring("type".length()).trim());
                }
                case "hover" -> {
                    Button target = button(words[1], null);
                    // One pixel in from the corner is inside the button. The pause of just over
                    // half a second falls between this render and the one at the end of run, at
                    // the same point, and the Recall preview test needs that gap.
                    render(mouseX = target.getX() + 1, mouseY = target.getY() + 1);
                    Thread.sleep(510);
                }
                case "close" -> openScreen().onClose();
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown input: " + line);
                    // The command always runs with the operator as source, whatever client.player
                    // is.
                    commands.execute(line.substring(1), operator.createCommandSourceStack());
                }
            }
        } catch (CommandSyntaxException | IllegalArgumentException e) {
            out.add("error: " + e.getMessage());
        }
        out.addAll(render(mouseX, mouseY));
        return out;
    }

    public List<String> render(int mouseX, int mouseY) {
        List<String> out = new ArrayList<>();
        Screen screen = client.screen;
        // The first line names the screen and the blur option. Each draw call of a fresh
        // GuiGraphics follows, indented by two spaces, which is the prefix the tests filter on.
        out.add("screen: " + (screen == null ? "none" : screen.getTitle().getString() + " (" + screen.getClass().getSimpleName() + ")")
                + ", menu blur " + client.options.getMenuBackgroundBlurriness());
        if (screen != null) {
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, mouseX, mouseY, 0);
            graphics.lines.forEach(drawn -> out.add("  " + drawn));
        }
        return out;
    }

    public List<String> status() {
        return Stream.of(operator, alex, steve).map(player -> {
            Inventory inventory = player.getInventory();
            List<String> held = IntStream.range(0, inventory.getContainerSize()).filter(i -> !inventory.getItem(i).isEmpty())
                    .mapToObj(i -> i + ": " + inventory.getItem(i)).toList();
            // Bans match by identity of the profile object, so only an entry holding this player's
            // own GameProfile counts. A null disconnect reason reads as online.
            boolean banned = server.getPlayerList().getBans().stream().anyMatch(ban -> ban.user() == player.getGameProfile());
            var left = player.connection.disconnectReason;
            return player.getGameProfile().getName() + ": " + (left == null ? "online" : "offline (" + left.getString() + ")")
                    + ", " + player.gameMode() + ", at " + player.getX() + " " + player.getY() + " " + player.getZ()
                    + " facing " + player.getYRot() + " " + player.getXRot() + " in " + player.serverLevel().dimension()
                    + ", holds " + held + ", " + (banned ? "banned" : "not banned");
        }).toList();
    }

    private Screen openScreen() {
        if (client.screen == null) throw new IllegalArgumentException("no screen is open");
        return client.screen;
    }

    /** The button with that label on the open screen, or in that player's row of the player list. */
    private Button button(String label, String rowName) {
        List<?> widgets = openScreen().children();
        if (rowName != null) {
            // With a row name, its index among the client's listed online players picks an entry
            // in the first player list on screen that has that many rows. Only that entry's
            // widgets are then searched. An unlisted name gives -1 and so the no-row error. The
            // list must hold one entry per listed player, in the same order.
            int row = client.player.connection.getListedOnlinePlayers().stream().map(info -> info.getProfile().getName()).toList().indexOf(rowName);
            widgets = widgets.stream().filter(ContainerObjectSelectionList.class::isInstance).map(list -> (ContainerObjectSelectionList<?>) list)
                    .filter(list -> row >= 0 && row < list.children().size()).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no row for " + rowName)).children().get(row).children();
        }
        return widgets.stream().filter(widget -> widget instanceof Button button && button.getMessage().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label));
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Echoes each input with "> ", then prints the screen lines and every player's status,
            // until input ends.
            System.out.println("> " + line);
            host.run(line).forEach(System.out::println);
            host.status().forEach(System.out::println);
        }
    }
}
