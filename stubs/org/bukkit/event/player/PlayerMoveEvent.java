/* Stand-in for Bukkit's PlayerMoveEvent: a player walks from one place to another. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {

	private final Location to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(player);
		// The from location is dropped, while Bukkit's event keeps it for getFrom.
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
