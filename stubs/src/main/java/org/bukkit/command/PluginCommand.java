// Stand-in for the Bukkit server API: a command of a plug-in, run by its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Sends the usage line, with <command> replaced by the label, when the executor returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean result = executor.onCommand(sender, this, label, args);
        if (!result) {
            sender.sendMessage(getUsage().replace("<command>", label));
        }
        return result;
    }
}
