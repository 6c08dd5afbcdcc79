// Stand-in for the Bukkit server API: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public interface Block {
    Location getLocation();

    BlockData getBlockData();

    void setType(Material type);

    void setBlockData(BlockData data);
}
