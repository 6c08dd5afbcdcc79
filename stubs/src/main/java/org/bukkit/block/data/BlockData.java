// Stand-in for the Bukkit server API: a block's material and state.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();

    /** In the form minecraft:oak_stairs[facing=east]. */
    String getAsString();
}
