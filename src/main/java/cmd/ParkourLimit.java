/*
 * Sets the region corners by hand from where the player stands. limit1 stores the lower corner,
 * and limit2 stores the upper one once it is high enough. Both words reach this class, which picks
 * the action from args[0].
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParkourLimit extends SubCommand {
	private String perm;
	public ParkourLimit(String Perm){
		perm = Perm;
	}public ParkourLimit(){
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
		// Any extra argument after limit1 or limit2 is rejected with the unknown message.
		if (args.length<=1){
			Player player = (Player) sender;
			// A word other than limit1 or limit2 matches neither check and sends nothing.
			if(args[0].equalsIgnoreCase("limit1")) {
				Parkour.setMinPoint(player.getLocation());
				sendMessage(sender, prefix + " " + Parkour.getMessage("Parkour.region.limit1"));
			}
			if(args[0].equalsIgnoreCase("limit2")) {
				// limit2 needs limit1 first, because the height check reads the lower corner.
				if(Parkour.getMinPoint() != null){
					// the region has to be at least 9 blocks high
					if(9+Parkour.getMinPoint().getBlockY() <= player.getLocation().getBlockY()) {
						// Example: with the lower corner at Y 64, the player must stand at Y 73 or
						// higher; at Y 72 the block message is sent instead.
						Parkour.setMaxPoint(player.getLocation());
						sendMessage(sender, prefix + " " + Parkour.getMessage("Parkour.region.limit2"));}
					else{
						sendMessage(sender,prefix + " " + Parkour.getMessage("Parkour.region.block"));
					}
				}
				else{
					sendMessage(sender,prefix + " " + Parkour.getMessage("Parkour.region.limit1-set"));}
			}
		}
		else{
			sendMessage(sender,prefix + Parkour.getMessage("Parkour.command.unknown"));
		}
	}
}
