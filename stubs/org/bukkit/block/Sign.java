/* Stand-in for Bukkit's Sign: the four lines that stand on a sign. */
package org.bukkit.block;

public class Sign implements BlockState {

	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		// Shows at once; in Bukkit a state change needs update().
		lines[index] = line;
	}
}
