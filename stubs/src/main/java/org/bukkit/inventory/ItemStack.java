// Stand-in for the Bukkit server API: a stack of items with its display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName = "";

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes count once given back to setItemMeta. */
    public ItemMeta getItemMeta() {
        return new Meta(displayName);
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    private static class Meta implements ItemMeta {
        private String displayName;

        Meta(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() { return displayName; }
        public void setDisplayName(String name) { displayName = name; }
    }
}
