// Stand-in for the Bukkit server API: a few materials and their block data.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, CAVE_AIR, VOID_AIR, STONE, DIRT, OAK_PLANKS, OAK_STAIRS, GLASS, STICK;

    private record Data(Material getMaterial, String getAsString) implements BlockData {
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR || this == VOID_AIR;
    }

    public BlockData createBlockData() {
        return createBlockData("");
    }

    /** Puts this material's id before data, so data is a state such as "[facing=east]" or empty. */
    public BlockData createBlockData(String data) {
        String state = "minecraft:" + name().toLowerCase() + data;
        if (!data.isEmpty() && !data.matches("\\[.*]")) {
            throw new IllegalArgumentException("Could not parse data: " + state);
        }
        return new Data(this, state);
    }
}
