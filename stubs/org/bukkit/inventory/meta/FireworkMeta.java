/* Stand-in for Bukkit's FireworkMeta: a firework's effects. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta {

	private final List<FireworkEffect> effects = new ArrayList<>();

	public void addEffect(FireworkEffect effect) {
		// A null effect is added here, unlike Bukkit, which rejects it.
		effects.add(effect);
	}

	@Override
	public String toString() {
		return effects.toString();
	}
}
