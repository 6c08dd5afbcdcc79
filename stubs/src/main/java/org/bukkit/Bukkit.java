// Stand-in for the Bukkit server API: the running server, set by the server that loads the plug-in.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static BlockData createBlockData(String data) {
        return server.createBlockData(data);
    }
}
