// Stand-in for the Bukkit server API: a few materials, and block data parsed from its getAsString form.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, STONE, DIRT, OAK_PLANKS, OAK_STAIRS, GLASS, STICK;

    private record Data(Material getMaterial, String getAsString) implements BlockData {
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }

    public BlockData createBlockData() {
        return createBlockData("");
    }

    /** Takes the state from "minecraft:oak_stairs[facing=east]" or "[facing=east]"; none when no brackets. */
    public BlockData createBlockData(String data) {
        int i = data.indexOf('[');
        return new Data(this, "minecraft:" + name().toLowerCase() + (i < 0 ? "" : data.substring(i)));
    }
}
