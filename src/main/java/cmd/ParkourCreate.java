/*
 * Saves a new parkour under the name given in args[1], using the region corners, start point and
 * end point held in Parkour. Checks run in a fixed order: both corners, then start and end, then
 * whether the name is taken. The first check that fails picks the message sent. The WorldEdit
 * branch and the manual branch read the same getters and make the same checks.
 */
package cmd;

import club.vellenix.parkour.Parkour;

import static club.vellenix.parkour.Parkour.prefix;
import static club.vellenix.parkour.Util.sendMessage;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class ParkourCreate extends SubCommand {
	private String perm;
	public ParkourCreate(String Perm){
		perm = Perm;
	}public ParkourCreate(){
		perm = null;
	}

	@Override
	public String getPerm() {
		return perm;
	}

	@Override
	public void onCommand(CommandSender sender, String label, String[] args) {

		// args[0] is the word create, so a name needs at least two entries.
		if (args.length<=1){
			sendMessage(sender,prefix + " " + "Use command /Parkour create <name>");
		    return;
		}
		if(Parkour.isWE){
			Location MaxLocation = Parkour.getMaxPoint();
			Location MinLocation = Parkour.getMinPoint();
			Location SpawnPoint = Parkour.getSpawn();
			Location EndPoint = Parkour.getEnd();
			// Corners are checked before start and end, so a sender who has set nothing gets the
			// no-set message.
			if(MaxLocation != null && MinLocation != null ){
				if(SpawnPoint != null && EndPoint != null){
					// A name counts as taken when the config holds its lowercased form plus
					// .enable. Example: Alpha checks alpha.enable.
					if(!(Parkour.config.contains(args[1].toLowerCase() +".enable" ))){
						// The name is passed in the case the sender typed, while the existence
						// check used the lowercased form.
						Parkour.SaveLocation(args[1],MinLocation,MaxLocation,SpawnPoint,EndPoint);
						sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.create"));
						return;
				}else{
						sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.exist"));
						return;}}else{
					sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.no-trail"));
					return;}}
			else{
				sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.no-set"));
				return;
			}
		}
		else{
			Location MaxLocation = Parkour.getMaxPoint();
			Location MinLocation = Parkour.getMinPoint();
			Location SpawnPoint = Parkour.getSpawn();
			Location EndPoint = Parkour.getEnd();
			if(MaxLocation != null && MinLocation != null ){
				if(SpawnPoint != null && EndPoint != null){
					if(!(Parkour.config.contains(args[1].toLowerCase() +".enable" ))){
						Parkour.SaveLocation(args[1],MinLocation,MaxLocation,SpawnPoint,EndPoint);
						sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.create"));
						return;
					}else{
						sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.exist"));
						return;}}else{
					sendMessage(sender,prefix +  Parkour.getMessage("Parkour.region.no-trail"));
					return;}}
			else{
				sendMessage(sender,prefix + Parkour.getMessage("Parkour.region.no-set"));
				return;
			}

		}

	}


}
