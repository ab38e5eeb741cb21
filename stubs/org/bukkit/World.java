/* Stand-in for Bukkit's World: a name, and the fireworks launched in it. */
package org.bukkit;

import org.bukkit.entity.Firework;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Only fireworks are spawned by the plugin, so only they are made here. */
	public <T> T spawn(Location location, Class<T> clazz) {
		return clazz.cast(new Firework(location));
	}

	@Override
	public String toString() {
		return name;
	}
}
