/*
 * Records who is running and where they stood in Parkour's static fields, loads the named parkour
 * and teleports the player to its start.
 */
package cmd;

import club.vellenix.parkour.CoreSound;
import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts the player into a named parkour, unless another player's run is on.
 */
public class ParkourJoin extends SubCommand {
	private String perm;
	public ParkourJoin(String Perm){
		perm = Perm;
	}public ParkourJoin(){
		perm = null;
	}

	@Override
	public String getPerm() {
		return perm;
	}

	@Override
	public void onCommand(CommandSender sender, String label, String[] args) {

		// Console is refused because joining needs the sender's location and a teleport.
		if(!(sender instanceof Player)){
			sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.console"));
			return;
		}
		Player player = (Player) sender;
		if (args.length<=1){
			sendMessage(sender,prefix + "Use command /Parkour join <name>");
		return;}
		// Checks the same lowercase .enable key that create tests for.
		if(!(Parkour.config.contains(args[1].toLowerCase() +".enable"))){
			 player.playSound(player.getLocation(), CoreSound.VILLAGER_NO.load(),1,1);
			 sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.unknown"));
			 return;
		}
		// InGame, LastPos and Runner are static, so one run is held at a time.
		if(Parkour.InGame){
			sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.busy"));
			return;
		}
		// Set before the parkour is loaded, so any later join sees the busy state.
		Parkour.InGame = true;
		// getSpawn is read only after this call, which is made with the lowercased name.
		Parkour.GetLocation(args[1].toLowerCase());
		// Saved before the teleport, because afterwards the player stands at the start point;
		// leave teleports back here.
		Parkour.LastPos = player.getLocation();
		Parkour.Runner = player;
		player.teleport(Parkour.getSpawn());
		player.playSound(player.getLocation(), CoreSound.VILLAGER_HAGGLE.load(),1,1);
		sendMessage(sender,prefix + Parkour.messages.getString("Parkour.command.join"));
		return;

	}

}
