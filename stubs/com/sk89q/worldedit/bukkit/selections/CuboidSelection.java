/* Stand-in for WorldEdit's CuboidSelection: the box between two corners, its least and greatest block per axis. */
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

public class CuboidSelection implements Selection {

	private final Location minimum;
	private final Location maximum;

	public CuboidSelection(World world, Location pt1, Location pt2) {
		minimum = new Location(world, Math.min(pt1.getBlockX(), pt2.getBlockX()), Math.min(pt1.getBlockY(), pt2.getBlockY()), Math.min(pt1.getBlockZ(), pt2.getBlockZ()));
		maximum = new Location(world, Math.max(pt1.getBlockX(), pt2.getBlockX()), Math.max(pt1.getBlockY(), pt2.getBlockY()), Math.max(pt1.getBlockZ(), pt2.getBlockZ()));
	}

	@Override
	public Location getMinimumPoint() {
		return minimum;
	}

	@Override
	public Location getMaximumPoint() {
		return maximum;
	}
}
