/*
 * Gives the sending player a stick carrying the selector display name, which is the item Main's
 * interaction listener recognises for setting the two corners. Senders that are not players get
 * nothing.
 */
package com.jalretia.packageser.commands;

import com.jalretia.packageser.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SelectorCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("selector"))
        {
            if (sender instanceof Player)
            {
                ItemStack is = new ItemStack(Material.STICK);
                ItemMeta im = is.getItemMeta();
                // The name must come from Main.getSelectorName, because the listener compares
                // display names exactly, colour code included.
                im.setDisplayName(Main.getSelectorName());
                is.setItemMeta(im);
                ((Player) sender).getInventory().addItem(is);
                ((Player) sender).sendMessage(ChatColor.GREEN + "Selector received ! ");
            }
        }
        return true;
    }
}
