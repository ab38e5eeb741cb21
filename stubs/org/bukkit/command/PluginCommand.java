/* Stand-in for Bukkit's PluginCommand: a command that plugin.yml declares, run by its executor. */
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Unlike Bukkit's, this checks no permission, and a false result sends no usage message.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
