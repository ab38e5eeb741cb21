package club.vellenix.parkour;

import org.bukkit.entity.Player;

public class Titles {
	
	/**
	 * Shows the player a title and subtitle; the timings are in ticks.
	 */
	public static void send(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		
		// Bukkit takes the texts first, then fade-in, stay and fade-out.
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
		
	}
	
}
