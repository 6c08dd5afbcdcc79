// Stand-in for the Bukkit server API: the server as a plug-in sees it.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);

    BlockData createBlockData(String data);
}
