/*
 * Stand-in for Bukkit's Player: a named player standing somewhere, with the operator flag and the
 * nodes granted; what the player is sent, hears, sees and where the player is teleported is
 * printed one line each, as "[NAME] ...".
 */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private Location location;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name) || Bukkit.getServer().isDefaultPermission(name);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Host: grants the node, as a permissions plugin would. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public Location getLocation() {
		return location;
	}

	/** Host: the player walked to the location. */
	public void moveTo(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** The player gets a location of its own, as on a server. */
	public boolean teleport(Location location) {
		this.location = location.clone();
		System.out.println("[" + name + "] teleport " + location);
		// Always true, with no teleport event; on Bukkit, a cancelled PlayerTeleportEvent gives
		// false.
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		System.out.println("[" + name + "] title " + title + " / " + subtitle + " (" + fadeIn + " " + stay + " " + fadeOut + " ticks)");
	}
}
