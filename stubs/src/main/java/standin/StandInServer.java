// Stand-in server, not a game server: it loads the plug-in from its plugin.yml as a Bukkit server does,
// and lets one player, driven by lines on standard input, set blocks, move, click blocks and type commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private final StandInWorld world = new StandInWorld("world");
    private final StandInPlayer player;

    /** Loads the plug-in that plugin.yml on the classpath names; the player's messages go to out. */
    @SuppressWarnings("unchecked")
    public StandInServer(Consumer<String> out) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        player = new StandInPlayer(out);
        new File("plugins").mkdir();
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> section = (Map<String, Map<String, Object>>) description.get("commands");
        section.forEach((name, properties) -> commands.put(name, new PluginCommand(name, (String) properties.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
    }

    /** One line of input: setblock X Y Z DATA, tp X Y Z YAW PITCH, left X Y Z, right X Y Z or /LABEL ARGS... */
    public void handle(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].startsWith("/")) {
            dispatchCommand(player, line.trim().substring(1));
        } else if (w[0].equals("setblock")) {
            world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]))
                    .setBlockData(createBlockData(w[4]));
        } else if (w[0].equals("tp")) {
            player.location = new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                    Float.parseFloat(w[4]), Float.parseFloat(w[5]));
        } else if (w[0].equals("left") || w[0].equals("right")) {
            click(w[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
                    Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
        } else if (!w[0].isEmpty()) {
            player.sendMessage("Unknown input: " + line);
        }
    }

    /** The player clicks the block with what is in the main hand. */
    public PlayerInteractEvent click(Action action, int x, int y, int z) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, world.getBlockAt(x, y, z));
        handlers.forEach(handler -> handler.accept(event));
        return event;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] w = commandLine.split(" +");
        PluginCommand command = commands.get(w[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + w[0]);
            return false;
        }
        return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Parses the getAsString form, such as minecraft:oak_stairs[facing=east]. */
    @Override
    public BlockData createBlockData(String data) {
        int i = data.indexOf('[');
        if (i < 0) {
            i = data.length();
        }
        Material material = Material.getMaterial(data.substring(0, i).replaceFirst("^minecraft:", "").toUpperCase());
        if (material == null) {
            throw new IllegalArgumentException("Could not parse data: " + data);
        }
        return material.createBlockData(data.substring(i));
    }

    /** Each @EventHandler method of the listener is called for every event of its parameter type. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are seen, handlers run in registration order, and priority and
        // ignoreCancelled are not read; Bukkit also finds non-public handler methods and orders
        // them by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                Class<?> type = method.getParameterTypes()[0];
                handlers.add(event -> {
                    if (type.isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // A handler's failure propagates to the caller here, whereas Bukkit
                            // logs it and goes on with the other listeners.
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }

    private static class StandInWorld implements World {
        private final String name;
        private final Map<List<Integer>, BlockData> blocks = new HashMap<>();

        StandInWorld(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Block getBlockAt(int x, int y, int z) {
            return new StandInBlock(this, x, y, z);
        }
    }

    private record StandInBlock(StandInWorld world, int x, int y, int z) implements Block {
        @Override
        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        @Override
        public BlockData getBlockData() {
            return world.blocks.getOrDefault(List.of(x, y, z), Material.AIR.createBlockData());
        }

        @Override
        public void setType(Material type) {
            setBlockData(type.createBlockData());
        }

        @Override
        public void setBlockData(BlockData data) {
            world.blocks.put(List.of(x, y, z), data);
        }
    }

    private class StandInPlayer implements Player {
        private final Consumer<String> out;
        private final StandInInventory inventory = new StandInInventory();
        private Location location = new Location(world, 0.5, 64, 0.5);

        StandInPlayer(Consumer<String> out) {
            this.out = out;
        }

        @Override
        public void sendMessage(String message) {
            out.accept(message);
        }

        @Override
        public PlayerInventory getInventory() {
            return inventory;
        }

        /** Walks the ray from the eyes, 1.62 above the feet: yaw 0 looks toward +z, yaw 90 toward -x, pitch 90 down. */
        @Override
        public Block getTargetBlockExact(int maxDistance) {
            double yaw = Math.toRadians(location.getYaw());
            double pitch = Math.toRadians(location.getPitch());
            double dx = -Math.sin(yaw) * Math.cos(pitch);
            double dy = -Math.sin(pitch);
            double dz = Math.cos(yaw) * Math.cos(pitch);
            // Steps of 0.01 treat every non-air block as a full cube, while Bukkit traces exactly
            // against block shapes, so a stair is hit as if it were solid.
            for (double d = 0; d <= maxDistance; d += 0.01) {
                Block block = new Location(world, location.getX() + dx * d, location.getY() + 1.62 + dy * d,
                        location.getZ() + dz * d).getBlock();
                if (!block.getBlockData().getMaterial().isAir()) {
                    return block;
                }
            }
            return null;
        }
    }

    private static class StandInInventory implements PlayerInventory {
        /**
         * There are 36 slots, with no armour or off hand, unlike Bukkit's player inventory.
         */
        private final ItemStack[] slots = new ItemStack[36];

        @Override
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                // Items only fill empty slots, whereas Bukkit first adds to matching stacks that
                // have room.
                int free = Arrays.asList(slots).indexOf(null);
                if (free < 0) {
                    left.put(i, items[i]);
                } else {
                    slots[free] = items[i];
                }
            }
            return left;
        }

        @Override
        public ItemStack getItemInMainHand() {
            // The main hand is always slot 0 here, whereas Bukkit uses the player's selected
            // hotbar slot.
            return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
        }
    }
}
