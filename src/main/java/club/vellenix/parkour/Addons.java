package club.vellenix.parkour;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Addons {
	
	/**
	 * Launches a firework with a coloured burst where the player stands.
	 */
	public void CustomFirework(Player p) {
		
		Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(FireworkEffect.builder().withColor(Color.ORANGE).build());
		firework.setFireworkMeta(meta);
		
	}
	
}
