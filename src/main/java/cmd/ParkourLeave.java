/*
 * Ends the current run for the player who started it. It sends them back to where they stood
 * before join and clears the busy flag so another join can go through.
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParkourLeave extends SubCommand{
	private String perm;
	public ParkourLeave(String Perm){
		perm = Perm;
	}public ParkourLeave(){
		perm = null;
	}

	@Override
	public String getPerm() {
		return perm;
	}

	@Override
	public void onCommand(CommandSender sender, String label, String[] args) {
		if(!(sender instanceof Player)){
			sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.console"));
			return;
		}
		Player player = (Player) sender;
		// Only the recorded Runner may leave. Any other player, or anyone when no run is on, gets
		// the in-game message.
		if(Parkour.InGame && player.equals(Parkour.Runner)){
		Parkour.InGame = false;
		// The teleport reads LastPos before it is set to null below.
		player.teleport(Parkour.LastPos);
		// Runner is left as it is; with InGame now false, the check above no longer matches it.
		Parkour.LastPos = null;
		sendMessage(sender,prefix + Parkour.messages.getString("Parkour.command.leave"));
		return;
	}
		sendMessage(sender,prefix+ Parkour.messages.getString("Parkour.command.in-game"));
		return;


	}
}
