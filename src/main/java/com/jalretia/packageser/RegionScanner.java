/*
 * Reads every block in the axis-aligned box between two corners and collects the non-air ones into
 * a Blueprint, marking the block at the center location as the blueprint's center. Coordinates are
 * stored as absolute world values. The center is set only when that block is inside the box and
 * not air; otherwise the blueprint's center stays unset.
 */
package com.jalretia.packageser;

import com.jalretia.packageser.model.Blueprint;
import com.jalretia.packageser.model.BlockEntry;
import com.jalretia.packageser.model.BlockPosition;

import org.bukkit.Location;

public class RegionScanner {

    private Location corner1;
    private Location corner2;
    private Location center;

    public RegionScanner(Location corner1, Location corner2, Location center )
    {
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.center = center;
    }

    public Blueprint scan()
    {
        Blueprint b = new Blueprint();

        // Bounds are inclusive and order-independent: corners at x=12 and x=10 give minX=10 and
        // maxX=12, so three columns are scanned.
        int maxX = Math.max(corner1.getBlockX(), corner2.getBlockX());
        int maxY = Math.max(corner1.getBlockY(), corner2.getBlockY());
        int maxZ = Math.max(corner1.getBlockZ(), corner2.getBlockZ());


        int minX = Math.min(corner1.getBlockX(), corner2.getBlockX());
        int minY = Math.min(corner1.getBlockY(), corner2.getBlockY());
        int minZ = Math.min(corner1.getBlockZ(), corner2.getBlockZ());

        int cX = center.getBlockX();
        int cY = center.getBlockY();
        int cZ = center.getBlockZ();

        // All blocks are read from the center's world, and its name is stamped on every position,
        // whatever worlds the corners belong to.
        String worldName = center.getWorld().getName();

        for (int x = minX; x <= maxX; x++)
        {
            for (int y = minY; y <= maxY; y++)
            {
                for (int z = minZ; z <= maxZ; z++)
                {
                    Location loc = new Location(center.getWorld(), x, y, z);

                    if (!loc.getBlock().getBlockData().getMaterial().isAir()) {
                        BlockPosition p = new BlockPosition(x, y, z, worldName);
                        String material = loc.getBlock().getBlockData().getMaterial().name();
                        String data = loc.getBlock().getBlockData().getAsString();
                        BlockEntry be = new BlockEntry(p, material, data);
                        if (cX == x && cY == y && cZ == z)
                        {
                            b.setCenter(be);
                        }
                        b.addEntry(be);
                    }
                }
            }
        }

        return b;
    }
}
