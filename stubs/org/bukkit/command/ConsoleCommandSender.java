/* Stand-in for Bukkit's ConsoleCommandSender: what it is sent is printed as "[console] TEXT". */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}
}
