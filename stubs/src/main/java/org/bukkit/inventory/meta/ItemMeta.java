// Stand-in for the Bukkit server API: an item's display name.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    /** "" when none was set. */
    String getDisplayName();

    void setDisplayName(String name);
}
