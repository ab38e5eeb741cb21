/* Stand-in for Bukkit's Block: a block and its state (null for a block that is no sign). */
package org.bukkit.block;

public class Block {

	private final BlockState state;

	public Block(BlockState state) {
		this.state = state;
	}

	/**
	 * Bukkit never gives null here.
	 */
	public BlockState getState() {
		return state;
	}
}
