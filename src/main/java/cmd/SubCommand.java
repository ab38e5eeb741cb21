/*
 * Gives every sub-command a shared gate. Commands calls run, which either sends the permission
 * message or forwards the same sender, label and arguments to the subclass's onCommand.
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.command.CommandSender;

/**
 * Base for /parkour sub-commands; run checks permission before onCommand runs.
 */
public abstract class SubCommand {
	public abstract void onCommand(CommandSender sender, String label, String[] args);
	public abstract String getPerm();
	/**
	 * A null node lets every sender through; otherwise only the permission decides, with no op
	 * check like the one in Commands.
	 */
	public boolean hasPerm(CommandSender sender){
		if (getPerm() == null) {
			return true;
		}
		if (sender.hasPermission(getPerm())) {
			return true;
		}

		return false;
	}

	public void run(CommandSender sender,String label,String[] args){
		if (!(this.hasPerm(sender))) {
			sendMessage(sender, prefix + Parkour.getMessage("Parkour.command.permission"));
			return;
	}
		// Reached only when hasPerm has passed.
		onCommand(sender, label, args);
	}
}
