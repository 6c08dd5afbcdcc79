// Stand-in for the Bukkit server API: a player's inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    /** Fills the first free slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Slot 0; an AIR stack when it is empty. */
    ItemStack getItemInMainHand();
}
