/*
 * Runs the console host with WorldEdit enabled before the plugin. Help then offers one limit line,
 * and the region comes from the player's selection.
 */
package club.vellenix.parkour;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The jobs with WorldEdit loaded before the plugin, which reads it when its class loads.
 */
public class WorldEditTest extends ConsoleTest {

	@Test
	public void helpShowsOneLimitLine() throws Exception {
		String output = run(true, "op Alex", "Alex /parkour");
		has(output, "[console] >> Your server have WorldEdit plugin!.", "[Alex] »/parkour limit » Set region of parkour");
		lacks(output, "limit1");
	}

	@Test
	public void limitTakesTheRegionFromTheSelection() throws Exception {
		// Only the first selection can give the height refusal, since it spans 72 - 64 = 8 blocks.
		// The second spans 16, and its corners 5 80 -3 and 0 64 4 are saved as min 0 64 -3 and max
		// 5 80 4.
		String output = run(true, "op Alex", "Alex /parkour limit", "Alex select 0 64 0 5 72 5", "Alex /parkour limits",
				"Alex select 5 80 -3 0 64 4", "Alex /parkour limit", "Alex /parkour limit x", "Alex /parkour start",
				"Alex /parkour end", "Alex /parkour create Bar");
		has(output, "[Alex] [Parkour]:  You don't have select the area!.",
				"[Alex] [Parkour]:  Error!, select LIMIT2 more 10 blocks height!.", "[Alex] [Parkour]:  Parkour LIMITS select!.",
				"[Alex] [Parkour]: Parkour unknown!.");
		assertEquals(point(0, 64, -3), yaml("config.yml", "bar", "min"));
		assertEquals(point(5, 80, 4), yaml("config.yml", "bar", "max"));
	}
}
