/*
 * Wires the plugin together on enable: it makes sure the output folder exists, binds the
 * serialize, selector and center commands to their executors, and registers itself for interaction
 * events. While a player holds the named selector stick, a left click on a block stores the first
 * corner and a right click stores the second. Both corners go into SerializeCommand's static
 * fields, where the serialize command reads them.
 */
package com.jalretia.packageser;

import com.jalretia.packageser.commands.CenterCommand;
import com.jalretia.packageser.commands.SelectorCommand;
import com.jalretia.packageser.commands.SerializeCommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * The colour code is part of the name, so a stick named plain Selector without the blue code
     * does not match.
     */
    private static final String selectorName = ChatColor.BLUE + "Selector";

    public static String getSelectorName()
    {
        return selectorName;
    }

    @Override
    public void onEnable() {
        PackageWriter.ensureFolder();
        getCommand("serialize").setExecutor(new SerializeCommand());
        getCommand("selector").setExecutor(new SelectorCommand());
        getCommand("center").setExecutor(new CenterCommand());

        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        ItemStack item = event.getPlayer().getInventory().getItemInMainHand();

        if (item.getType() == Material.STICK && item.getItemMeta().getDisplayName().equals(selectorName)) {
            if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
                if (SerializeCommand.setFirstLocation(event.getClickedBlock().getLocation())) {
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Location 1 set");
                }
            } else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (SerializeCommand.setSecondLocation(event.getClickedBlock().getLocation())) {
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Location 2 set");
                }
            }
            // Cancelled for every action while the selector is held, including clicks on air, so
            // the clicked block is not broken or used.
            event.setCancelled(true);
        }
    }
}
