/*
 * Feeds player input lines to one StandInServer and checks the chat output, the static selection
 * in SerializeCommand, the XML written and the pasted blocks. Each test builds on the one before:
 * the stick from test 3 makes later clicks select, and tests 6 to 8 use the corners and center set
 * in tests 4 and 5.
 */
package com.jalretia.packageser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.packageser.commands.SerializeCommand;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.StandInServer;

/**
 * One ordered flow through the plug-in as the stand-in server loads it, since the selection is static
 * and starts unset. The world holds stone at 0 65 0, air at 1 65 0 and an east-facing stair at 2 65 0.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PackageSerTest {

    private static final String USAGE = "/serialize <package-name>";
    private static final List<String> messages = new ArrayList<>();
    private static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // Constructing the server loads the plug-in and runs onEnable, so commands and the
        // listener are bound before any test.
        server = new StandInServer(messages::add);
        // Block 1 65 0 is left unset, which reads as air.
        run("setblock 0 65 0 minecraft:stone", "setblock 2 65 0 minecraft:oak_stairs[facing=east]");
    }

    private static List<String> run(String... lines) {
        messages.clear();
        for (String line : lines) {
            server.handle(line);
        }
        return new ArrayList<>(messages);
    }

    private static boolean leftClickCancelled(int x) {
        return server.click(Action.LEFT_CLICK_BLOCK, x, 65, 0).isCancelled();
    }

    @Test
    @Order(1)
    void enableMakesFolderAndBindsCommands() {
        assertTrue(new File("plugins/PackageSer").isDirectory());
        // Before any corner is set, serialize names the first missing value, then returns false,
        // which adds the usage line.
        assertEquals(List.of("§cFirst location is null", USAGE), run("/serialize box"));
    }

    @Test
    @Order(2)
    void clickWithEmptyHandIsIgnored() {
        // Slot 0 is empty, so the hand holds air: the click is not cancelled and no corner is set.
        assertFalse(leftClickCancelled(2));
        assertNull(SerializeCommand.getFirstLocation());
    }

    @Test
    @Order(3)
    void selectorGivesNamedStickToPlayersOnly() {
        assertEquals(List.of("§aSelector received ! "), run("/selector"));
        ItemStack hand = server.getPlayer().getInventory().getItemInMainHand();
        assertEquals(Material.STICK, hand.getType());
        assertEquals("§9Selector", hand.getItemMeta().getDisplayName());

        List<String> console = new ArrayList<>();
        assertTrue(server.dispatchCommand(console::add, "selector"));
        assertEquals(List.of(), console);
    }

    @Test
    @Order(4)
    void selectorClicksSetCorners() {
        // Two clicks on the same block give one message.
        assertEquals(List.of("§aLocation 1 set"), run("left 2 65 0", "left 2 65 0"));
        assertEquals(List.of("§cSecond location is null", USAGE), run("/serialize box"));
        assertEquals(List.of("§aLocation 2 set"), run("right 0 65 0", "right 0 65 0"));
        // A left click with the selector is cancelled.
        assertTrue(leftClickCancelled(2));

        ItemStack hand = server.getPlayer().getInventory().getItemInMainHand();
        ItemMeta meta = hand.getItemMeta();
        // The same stick without its coloured name no longer selects: the click is not cancelled
        // and the first corner stays at x 2.
        meta.setDisplayName("Selector");
        hand.setItemMeta(meta);
        assertFalse(leftClickCancelled(0));
        assertEquals(2, SerializeCommand.getFirstLocation().getBlockX());
        meta.setDisplayName(Main.getSelectorName());
        hand.setItemMeta(meta);
    }

    @Test
    @Order(5)
    void centerIsTheBlockLookedAt() {
        // Pitch -90 aims straight up from eye height 65.12 into air, so nothing is hit and the
        // center stays null.
        assertEquals(List.of(), run("tp -2.5 63.5 0.5 -90 -90", "/center"));
        assertNull(SerializeCommand.getCenterLocation());
        assertEquals(List.of("§cCenter location is null", USAGE), run("/serialize box"));
        // Facing +x from x -5.5, the stone is 5.5 blocks away and /center stays silent.
        assertEquals(List.of(), run("tp -5.5 63.5 0.5 -90 0", "/center"));

        // From x -2.5 the ray at y 65.12 enters the stone at x 0 after 2.5 blocks, so the center
        // is 0 65 0.
        assertEquals(List.of("§aCenter set 0.0:65.0:0.0"), run("tp -2.5 63.5 0.5 -90 0", "/center"));
    }

    @Test
    @Order(6)
    void serializeRefusesBadNamesAndCenterOutsideBox() {
        assertEquals(List.of("§cPackage name not defined", USAGE), run("/serialize"));
        assertEquals(List.of("§cPackage name not defined", USAGE), run("/serialize a b"));
        List<String> console = new ArrayList<>();
        assertFalse(server.dispatchCommand(console::add, "serialize"));
        assertEquals(List.of("§cPackage name not defined", USAGE), console);

        // Each pair moves the second corner so the center 0 65 0 falls outside the box on one
        // axis, e.g. 2 66 0 to 0 66 0 spans only y 66.
        String[][] boxes = {{"1 65 0", "x"}, {"0 66 0", "y"}, {"0 65 1", "z"}};
        for (String[] box : boxes) {
            // substring(2) drops the x, so "0 66 0" gives left 2 66 0.
            run("left 2 " + box[0].substring(2), "right " + box[0]);
            List<String> out = run("/serialize box");
            assertTrue(out.contains("§cCenter is not in area " + box[1]), out.toString());
            assertEquals(USAGE, out.get(out.size() - 1));
        }
        run("left 2 65 0", "right 0 65 0");

        // A name that reaches outside the plug-in folder gets only an error, with no usage line,
        // and no file appears.
        assertEquals(List.of("§cSerialization error"), run("/serialize ../x"));
        assertFalse(new File("plugins/x.xml").exists());
    }

    @Test
    @Order(7)
    void serializeWritesBox() throws Exception {
        assertEquals(List.of("§aSerilization success !"), run("/serialize box"));
        String stone = "<material>STONE</material><data>minecraft:stone</data>"
                + "<location><x>0</x><y>65</y><z>0</z></location>";
        // The center's block comes first, then the stone and the stair; the air at 1 65 0 is
        // absent.
        assertEquals("<soap><center>" + stone + "</center><blockdata>" + stone + "</blockdata>"
                + "<blockdata><material>OAK_STAIRS</material><data>minecraft:oak_stairs[facing=east]</data>"
                + "<location><x>2</x><y>65</y><z>0</z></location></blockdata></soap>",
                Files.readString(Path.of("plugins/PackageSer/box.xml")));
    }

    @Test
    @Order(8)
    void pastePlacesBlocksAroundNewCenter() {
        World world = SerializeCommand.getCenterLocation().getWorld();
        // Each block keeps its offset from the old center 0 65 0, so the stone lands at 10 70 10
        // and the stair at 12 70 10.
        new RegionScanner(SerializeCommand.getFirstLocation(), SerializeCommand.getSecondLocation(),
                SerializeCommand.getCenterLocation()).scan().paste(new Location(world, 10, 70, 10));
        assertEquals("minecraft:stone", world.getBlockAt(10, 70, 10).getBlockData().getAsString());
        assertEquals(Material.AIR, world.getBlockAt(11, 70, 10).getBlockData().getMaterial());
        assertEquals("minecraft:oak_stairs[facing=east]", world.getBlockAt(12, 70, 10).getBlockData().getAsString());
    }
}
