/*
 * Lets a player mark the block they are looking at, up to five blocks away, as the center used by
 * the serialize command; the value goes into shared static state in SerializeCommand.
 */
package com.jalretia.packageser.commands;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CenterCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("center")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                Block b = player.getTargetBlockExact(5);
                // no block within reach
                if (b == null) {
                    return true;
                }
                SerializeCommand.setCenterLocation(b.getLocation());
                player.sendMessage(ChatColor.GREEN + "Center set " + b.getLocation().getX() + ":" + b.getLocation().getY() + ":" +
                        b.getLocation().getZ());
            }
        }

        // Always true, so Bukkit never prints the usage text, even when a non-player sends the
        // command or no block was targeted.
        return true;
    }
}
