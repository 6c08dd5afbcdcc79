/*
 * Holds three integer block coordinates and a world name, all fixed at construction, as a
 * Serializable value with a getter for each coordinate.
 */
package com.jalretia.packageser.model;

import java.io.Serializable;

/**
 * An absolute block position and the name of its world.
 */
@SuppressWarnings("serial")
public class BlockPosition implements Serializable {

    private int x;
    private int y;
    private int z;
    private String world;

    public BlockPosition(int x, int y, int z, String world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public int getX()
    {
        return this.x;
    }
    public int getY()
    {
        return this.y;
    }
    public int getZ()
    {
        return this.z;
    }
}
