/* Stand-in for Bukkit's FireworkEffect: the colours of a firework's burst. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

	private final List<Color> colors;

	private FireworkEffect(List<Color> colors) {
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return "burst " + colors;
	}

	public static final class Builder {

		private final List<Color> colors = new ArrayList<>();

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		/**
		 * Builds even with no colour, unlike Bukkit, whose builder refuses an effect without one.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(colors);
		}
	}
}
