/*
 * Takes both region corners from the player's WorldEdit selection in one step, rather than from
 * where the player stands.
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParkourLimitWE extends SubCommand{
	private String perm;
	public ParkourLimitWE(String Perm){
		perm = Perm;
	}public ParkourLimitWE(){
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
		// Extra arguments after the sub-command word are rejected with the unknown message.
		if (args.length<=1){
			Player player = (Player) sender;
			Selection selection = Parkour.getWorldEdit().getSelection(player);
			// A null selection gets the no-set message and leaves the stored corners untouched.
			if(selection == null){
				sendMessage(sender,prefix + " " +Parkour.getMessage("Parkour.region.no-set"));
				return;
			}
			else{
				// the selection has to be at least 9 blocks high
				if(9+selection.getMinimumPoint().getBlockY() <= selection.getMaximumPoint().getBlockY()) {
					// Both corners change together, and only when the check passes. Example: a
					// selection from Y 10 to Y 19 passes since 10 + 9 = 19; one from Y 10 to Y 18
					// fails and keeps the old corners.
					Parkour.setMaxPoint(selection.getMaximumPoint());
					Parkour.setMinPoint(selection.getMinimumPoint());
					sendMessage(sender, prefix + " " + Parkour.getMessage("Parkour.region.WE"));}
				else{
					sendMessage(sender,prefix + " " + Parkour.getMessage("Parkour.region.block"));
				}
			}
		}
		else{
			sendMessage(sender,prefix +Parkour.getMessage( "Parkour.command.unknown"));
		}
	}

}
