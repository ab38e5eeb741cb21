/*
 * Records the parkour's start or end point at the player's current location. The same class serves
 * both words and chooses by args[0].
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParkourStart extends SubCommand {
	private String perm;
	public ParkourStart(String Perm){
		perm = Perm;
	}public ParkourStart(){
		perm = null;
	}

	@Override
	public String getPerm() {
		return perm;
	}

	@Override
	public void onCommand(CommandSender sender, String label, String[] args) {

		if(!(sender instanceof Player)){
			sendMessage(sender,prefix + " " + Parkour.getMessage("Parkour.command.console"));
			return;
		}
		Player player = (Player) sender;
		// Case is ignored, so Start and START both set the start point; any other word sends
		// nothing.
		if(args[0].equalsIgnoreCase("start")){
			// Create saves these points later and refuses to save until both are set.
			Parkour.setSpawn(player.getLocation());
			sendMessage(sender,prefix + " "+ Parkour.getMessage("Parkour.region.spawn"));}
		if(args[0].equalsIgnoreCase("end")){
			Parkour.setEnd(player.getLocation());
			sendMessage(sender,prefix + " "+ Parkour.getMessage("Parkour.region.end"));}
	}
}
