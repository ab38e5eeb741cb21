/*
 * Routes the /parkour command for players. Each call plays a click, then looks up the first
 * argument, lowercased, among the alias lists registered through addsubcommand, and hands the
 * whole argument array to the matching SubCommand's run. With no argument, or a word that no list
 * contains, it shows a help menu instead. A player who lacks the permission in perm and is not op
 * gets the short join/leave menu, and others get the admin menu, in its WorldEdit form when
 * Parkour.isWE is set. Console senders only get the console message. The alias map is static, so
 * every Commands instance shares the registrations, and they must be made before commands arrive.
 */
package cmd;

import club.vellenix.parkour.CoreSound;
import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	/**
	 * Keys are alias lists, and lookup scans them in HashMap order, so if two lists share an
	 * alias, which one wins is not fixed.
	 */
	private static HashMap<List<String>,SubCommand> subcommand = new HashMap<>();
	/**
	 * Permission node that unlocks the admin menu; the no-argument constructor leaves it null.
	 */
	private String perm;

	/**
	 * The list object itself becomes the key. Aliases must be lowercase to match, since only the
	 * typed argument is lowercased.
	 */
	public static void addsubcommand(List<String> subcmds, SubCommand subCommand){
		subcommand.put(subcmds,subCommand);}


	public String getPerm(){
		return perm;
	}

	public Commands(){
		perm = null;
	}

	public Commands(String permission){
		this.perm = permission;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.CLICK.load(),1,1);
			if (args.length == 0) {
				// Op status grants the admin menu even without the permission node.
				if (!sender.hasPermission(getPerm()) && !(sender.isOp())) {
					((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
					ErrorMessagesUser(sender);
					return true;
				} else {
					if(Parkour.isWE){
						((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
						ErrorMessagesAdminWE(sender);
						return true;}
					((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
					ErrorMessagesAdmin(sender);
					return true;}
			} else {
				boolean exit = false;
				for(List<String> names : subcommand.keySet()) {
					// Example: /parkour JOIN x lowercases to join and matches a list containing
					// join; a list holding Join would never match.
					if (names.contains(args[0].toLowerCase())) {
						// The label passed on is the command's registered name, not the alias
						// typed. Args still starts with the sub-command word, so sub-commands read
						// their own parameters from args[1].
						subcommand.get(names).run(sender, command.getName(), args);
						exit = true;
						break;
					}
				}
				// An unknown word falls back to the same menus as an empty call.
				if (!exit) {
					if (!sender.hasPermission(getPerm()) && !(sender.isOp())) {
						((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
						ErrorMessagesUser(sender);
						return true;
					} else {
						if(Parkour.isWE){
							((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
							ErrorMessagesAdminWE(sender);
							return true;}
						((Player) sender).playSound(((Player) sender).getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
						ErrorMessagesAdmin(sender);
						return true;
					}
				}
				// Every path returns true, so Bukkit never prints the command's usage text.
				return true;
			}
		}else{
			sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.console"));
		}


		return true;}
	/**
	 * Admin menu for hand-set regions, with separate limit1 and limit2 steps. Lines carry & colour
	 * codes, which are passed to sendMessage as they are.
	 */
	public void ErrorMessagesAdmin(CommandSender sender){
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]==========[&r&6[&7Admin&6]&7&m]==========[&r&6"  + StringEscapeUtils.unescapeJava("\u00ab"));
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6create &f<name> &6" + StringEscapeUtils.unescapeJava("\u00bb") +" &7Create the Parkour");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6limit1 &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position limi1 ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6limit2 &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position limi2 ");
		sendMessage(sender,"&6" +StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6start &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position start ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6end &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position end ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6join &f<name> &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7For join the Parkour ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6leave &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7For leave the Parkour");
		sendMessage(sender,"&6" +StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]===========================[&r&6"  + StringEscapeUtils.unescapeJava("\u00ab"));
}
	/**
	 * Same as the admin menu, but with a single limit step that takes the region from a WorldEdit
	 * selection.
	 */
	public void ErrorMessagesAdminWE(CommandSender sender){
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]==========[&r&6[&7Admin&6]&7&m]==========[&r&6"  +StringEscapeUtils.unescapeJava("\u00ab"));
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6create &f<name> &6" + StringEscapeUtils.unescapeJava("\u00bb") +" &7Create the Parkour");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6limit &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set region of parkour ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6start &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position start ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6end &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7Set position end ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6join &f<name> &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7For join the Parkour ");
		sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6leave &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7For leave the Parkour");
		sendMessage(sender,"&6" +StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]===========================[&r&6"  + StringEscapeUtils.unescapeJava("\u00ab"));
	}
			/**
			 * Menu for players without the admin permission, listing only join and leave.
			 */
			public void ErrorMessagesUser(CommandSender sender){
				sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]==========[&r&6[&7Parkour&6]&7&m]==========[&r&6" +StringEscapeUtils.unescapeJava("\u00ab"));
				sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6join &f<name> &6" + StringEscapeUtils.unescapeJava("\u00bb") +" &7For join the Parkour ");
				sendMessage(sender,"&6" + StringEscapeUtils.unescapeJava("\u00bb") +"&7/parkour &6leave &6" +StringEscapeUtils.unescapeJava("\u00bb") + " &7For leave the Parkour");
				sendMessage(sender,"&6" +StringEscapeUtils.unescapeJava("\u00bb") +"&7&m]==============================[&r&6"  + StringEscapeUtils.unescapeJava("\u00ab"));}}
