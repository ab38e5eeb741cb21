/* Stand-in for Bukkit's Firework: launched, with its effects, when its meta is set. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

	private final Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		this.location = location;
	}

	public FireworkMeta getFireworkMeta() {
		// Returns the held meta itself; Bukkit returns a copy that must be set back.
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		System.out.println("firework launched at " + location + ": " + meta);
	}
}
