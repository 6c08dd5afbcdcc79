// Stand-in for the Bukkit server API: a player.
package org.bukkit.entity;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    PlayerInventory getInventory();

    /** The first non-air block on the line of sight from the eyes, within maxDistance; else null. */
    Block getTargetBlockExact(int maxDistance);
}
