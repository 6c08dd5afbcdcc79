/*
 * Describes one scanned block: its absolute position, the material's enum name and its full
 * block-data string, which Blueprint writes out and later passes to Bukkit.createBlockData when
 * pasting. There are no setters.
 */
package com.jalretia.packageser.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BlockEntry implements Serializable {

    private BlockPosition position;
    private String material;
    private String data;

    public BlockEntry(BlockPosition position, String material, String data) {
        this.position = position;
        this.material = material;
        this.data = data;
    }

    public BlockPosition getPosition()
    {
        return this.position;
    }
    public String getMaterial()
    {
        return this.material;
    }
    public String getData()
    {
        return this.data;
    }
}
