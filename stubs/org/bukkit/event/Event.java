/*
 * Stand-in for Bukkit's Event. Every event here is a player's, so it holds the player; it also
 * holds the cancelled flag of Bukkit's Cancellable events.
 */
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {

	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
