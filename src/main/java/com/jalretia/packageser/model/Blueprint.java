/*
 * Collects scanned block entries plus one designated center entry, and turns them either into
 * XML-like text for saving or back into blocks at a new spot. Both toString and paste read the
 * center's position, so setCenter must have been called with an entry before either is used.
 */
package com.jalretia.packageser.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Blueprint implements Serializable {

    /**
     * Entries keep scan order; when built by RegionScanner the center entry is also in this list,
     * so it is written twice, once under center and once as blockdata.
     */
    private ArrayList<BlockEntry> entries = new ArrayList<>();
    private BlockEntry center;

    public void addEntry(BlockEntry blockEntry) {
        this.entries.add(blockEntry);
    }

    public ArrayList<BlockEntry> getEntries() {
        return this.entries;
    }

    public void setCenter(BlockEntry entry) {
        this.center = entry;
    }

    /**
     * Builds a single line under a soap root: one center element, then one blockdata element per
     * entry in list order, each holding material, data and x, y, z; values are appended as-is.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<soap>");

        // construct center

        sb.append("<center>");

        sb.append("<material>");
        sb.append(center.getMaterial());
        sb.append("</material>");

        sb.append("<data>");
        sb.append(center.getData());
        sb.append("</data>");

        sb.append("<location>");
        BlockPosition centerPosition = center.getPosition();
        sb.append("<x>");
        sb.append(centerPosition.getX());
        sb.append("</x>");

        sb.append("<y>");
        sb.append(centerPosition.getY());
        sb.append("</y>");

        sb.append("<z>");
        sb.append(centerPosition.getZ());
        sb.append("</z>");

        sb.append("</location>");

        sb.append("</center>");

        for (BlockEntry entry : entries) {
            BlockPosition p = entry.getPosition();
            sb.append("<blockdata>");

            sb.append("<material>");
            sb.append(entry.getMaterial());
            sb.append("</material>");

            sb.append("<data>");
            sb.append(entry.getData());
            sb.append("</data>");

            sb.append("<location>");

            sb.append("<x>");
            sb.append(p.getX());
            sb.append("</x>");

            sb.append("<y>");
            sb.append(p.getY());
            sb.append("</y>");

            sb.append("<z>");
            sb.append(p.getZ());
            sb.append("</z>");

            sb.append("</location>");

            sb.append("</blockdata>");
        }

        sb.append("</soap>");


        return sb.toString();
    }

    /**
     * Each block keeps its offset from the stored center: center (100,64,200), entry (102,65,200)
     * and paste target (0,70,0) give (2,71,0).
     */
    public void paste(Location loc) {

        BlockPosition centerPosition = center.getPosition();
        int centerX = centerPosition.getX();
        int centerY = centerPosition.getY();
        int centerZ = centerPosition.getZ();

        for (BlockEntry entry : entries) {
            BlockPosition bPos = entry.getPosition();

            int x = bPos.getX();
            int y = bPos.getY();
            int z = bPos.getZ();

            // place each block at its offset from the stored center
            Location absoluteLocation = new Location(loc.getWorld(),

                    loc.getBlockX() + (x - centerX),
                    loc.getBlockY() + (y - centerY),
                    loc.getBlockZ() + (z - centerZ)
            );

            Material material = Material.getMaterial(entry.getMaterial());
            BlockData bd = Bukkit.createBlockData(entry.getData());

            // The type is set first, then the exact block data, such as facing or state, is
            // applied over it.
            absoluteLocation.getBlock().setType(material);
            absoluteLocation.getBlock().setBlockData(bd);

        }

    }
}
