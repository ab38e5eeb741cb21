/*
 * Drives the plugin with no WorldEdit loaded, through the console host, and checks what the
 * console printed and what was written under plugins/Parkour. Every run call starts a fresh server
 * process. The TemporaryFolder rule gives each test an empty folder, so a test that needs saved
 * files must make them itself, and two runs in one test share their files. Most tests first build
 * the course Foo through course() and then act as other players. The course is saved under the
 * lower-cased name, so later lines may call it foo or FOO.
 */
package club.vellenix.parkour;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

/**
 * The jobs of the plugin without WorldEdit, each driven from the console as players would.
 */
public class ParkourTest extends ConsoleTest {

	@Test
	public void firstStartWritesTheFilesAndTheNextReadsThem() throws Exception {
		// A run with no typed lines only enables the plugin and disables it at stop. The output
		// must still show the banner, the note that WorldEdit is missing and the disabled line.
		has(run(), "[console] -{====-====-[Parkour]-====-====}-", "[console] >> WorldEdit plugin don't found!",
				"[console] >> Plugin Disabled!");
		// Prefix sits at the top level of messages.yml while the other texts sit in nested
		// sections, so yaml() walks Parkour and then region, or Sign.
		assertEquals("&6[&7Parkour&6]", yaml("messages.yml").get("Prefix"));
		assertEquals("&6Parkour REGION created successful!.", yaml("messages.yml", "Parkour", "region").get("create"));
		assertEquals("&fJoin", yaml("messages.yml", "Sign").get("join"));
		// config.yml exists after the first start but holds 0 bytes until a course is created.
		assertEquals(0, file("config.yml").length());

		// replaceFirst changes only the first Parkour in the file. The next run's replies show
		// that this one is in the Prefix value, which becomes &6[&7Run&6].
		String changed = Files.readString(file("messages.yml").toPath()).replaceFirst("Parkour", "Run");
		Files.writeString(file("messages.yml").toPath(), changed);
		// The second start must read the edited file rather than write defaults over it: the reply
		// carries [Run], and the file afterwards holds exactly the edited text.
		has(run("Steve /parkour leave"), "[Steve] [Run]: You are not inside parkour!.");
		assertEquals(changed, Files.readString(file("messages.yml").toPath()));
	}

	@Test
	public void helpShowsTheAdminPanelOrThePlayerPanel() throws Exception {
		// Alex is an operator and Steve holds no node. The last line names no player, so the
		// console sends it.
		String output = run("op Alex", "Alex /parkour", "Steve /parkour", "/parkour");
		has(output, "[Alex] »/parkour create <name> » Create the Parkour", "[Alex] »/parkour limit1 » Set position limi1",
				"[Alex] »/parkour limit2 » Set position limi2", "[Steve] »/parkour join <name> » For join the Parkour",
				"[Steve] sound ENTITY_VILLAGER_NO", "[console] [Parkour]: This command dont availible in console!.");
		// The player panel must replace the admin lines for Steve, not merely be added to them.
		lacks(output, "[Steve] »/parkour create");
	}

	/** The node given to /parkour was misspelt "parkoir.admin", so a holder who is no operator got the player panel. */
	@Test
	public void helpShowsTheAdminPanelToAHolderOfTheNodeAndForAnUnknownWord() throws Exception {
		// Bob holds parkour.admin without being an operator. An operator's unknown word after
		// /parkour must also give the admin panel.
		String output = run("perm Bob parkour.admin", "Bob /parkour", "op Alex", "Alex /parkour nosuch");
		has(output, "[Bob] »/parkour create <name>", "[Alex] »/parkour create <name>");
		lacks(output, "[Bob] »]==========[[Parkour]]");
	}

	@Test
	public void limitCornersNeedTheLowOneFirstAndNineBlocksBetween() throws Exception {
		// Alex starts at 0 64 0. limit2 before limit1 is refused, and limit1 is then taken at y
		// 64. limit2 at y 72 is refused because 72 - 64 = 8, and at y 73 (9 above) it is accepted.
		// limit1 with an extra word is unknown. Each joined string also fixes which reply comes
		// straight after which.
		has(run("op Alex", "Alex /parkour limit2", "Alex /parkour limit1", "Alex move 0 72 0", "Alex /parkour limit2",
				"Alex move 0 73 0", "Alex /parkour limit2", "Alex /parkour limit1 extra"),
				"[Alex] [Parkour]:  Error!, select first LIMIT1!.\n[Alex] sound UI_BUTTON_CLICK\n[Alex] [Parkour]:  Position LIMIT1 select!.",
				"[Alex] [Parkour]:  Error!, select LIMIT2 more 10 blocks height!.\n[Alex] sound UI_BUTTON_CLICK\n[Alex] [Parkour]:  Position LIMIT2 select!.",
				"[Alex] [Parkour]: Parkour unknown!.");
	}

	/**
	 * Start and end are taken where the player stands, and create saves them with the region. The
	 * corners were handed to SaveLocation swapped, so min held the high corner.
	 */
	@Test
	public void createSavesRegionStartAndEndUnderTheLowerCasedName() throws Exception {
		// One COURSE run must confirm the spawn, the end and the region.
		has(run(COURSE), "[Alex] [Parkour]:  Position SPAWN select!.", "[Alex] [Parkour]:  Position END select!.",
				"[Alex] [Parkour]: Parkour REGION created successful!.");
		// A new course is saved enabled, with its economy section switched off.
		assertEquals(true, yaml("config.yml", "foo").get("enable"));
		assertEquals(false, yaml("config.yml", "foo", "economy").get("enable"));
		// Each axis is floored to a whole block, so the corner 1.7 64 -0.5 is saved as 1 64 -1.
		assertEquals(point(1, 64, -1), yaml("config.yml", "foo", "min"));
		assertEquals(point(6, 80, 6), yaml("config.yml", "foo", "max"));
		assertEquals(point(2, 65, 2), yaml("config.yml", "foo", "start"));
		assertEquals(point(5, 70, 5), yaml("config.yml", "foo", "end"));
	}

	@Test
	public void createRefusesWithoutNameRegionStartOrEndAndTwice() throws Exception {
		// The same create is retried as each piece is added: first with no name, then with no
		// region, then without start, then without end. After the success, FOO must clash with the
		// saved foo.
		String output = run("op Alex", "Alex /parkour create", "Alex /parkour create Foo", "Alex /parkour limit1",
				"Alex move 0 80 0", "Alex /parkour limit2", "Alex /parkour create Foo", "Alex /parkour start",
				"Alex /parkour create Foo", "Alex /parkour end", "Alex /parkour create Foo", "Alex /parkour create FOO");
		has(output, "[Alex] [Parkour]:  Use command /Parkour create <name>", "[Alex] [Parkour]: You don't have select the area!.",
				"[Alex] [Parkour]: You don't have parkour trail!.\n[Alex] sound UI_BUTTON_CLICK\n[Alex] [Parkour]:  Position SPAWN",
				"[Alex] [Parkour]: You don't have parkour trail!.\n[Alex] sound UI_BUTTON_CLICK\n[Alex] [Parkour]:  Position END",
				"successful!.\n[Alex] sound UI_BUTTON_CLICK\n[Alex] [Parkour]: This parkour already exists!.");
	}

	@Test
	public void joinTakesThePlayerToTheStart() throws Exception {
		// Join teleports to the saved start 2 65 2, then plays the trading sound and then sends
		// the joined message, in that order.
		has(run(course("Steve /parkour join FOO")), "[Steve] teleport world 2.0 65.0 2.0\n[Steve] sound ENTITY_VILLAGER_TRADING\n"
				+ "[Steve] [Parkour]: Your has been joined in the Parkour!.");
	}

	/** A join during another player's run took over the run and its return position. */
	@Test
	public void joinRefusesNoNameAnUnknownNameAndAnotherPlayersRun() throws Exception {
		// Alex's join begins a run on foo, so Steve's join to it is refused, and none of Steve's
		// lines may move him.
		String output = run(course("Steve /parkour join", "Steve /parkour join nope", "Alex /parkour join foo",
				"Steve /parkour join foo"));
		has(output, "[Steve] [Parkour]: Use command /Parkour join <name>",
				"[Steve] sound ENTITY_VILLAGER_NO\n[Steve] [Parkour]: Parkour unknown!.",
				"[Steve] [Parkour]: Another player is in the Parkour!.");
		lacks(output, "[Steve] teleport");
	}

	@Test
	public void leaveTakesThePlayerBackOnlyDuringARun() throws Exception {
		// Steve joins from 7 64 7, and leave returns him there rather than to the 0 64 0 where
		// players begin.
		has(run(course("Steve move 7 64 7", "Steve /parkour leave", "Steve /parkour join foo", "Steve /parkour leave")),
				"[Steve] [Parkour]: You are not inside parkour!.",
				"[Steve] teleport world 7.0 64.0 7.0\n[Steve] [Parkour]: Your has been leave the Parkour!.");
	}

	@Test
	public void runResetsAtTheBoundsAndCelebratesAtTheFinish() throws Exception {
		// Between the join teleport and the finish no other teleport may come. The move to 5.5
		// 70.5 5.5, block 5 70 5, is the saved end. It sends Steve back to 0.5 64 0.5, where he
		// joined, and launches two orange fireworks there before the title (20 50 20 ticks) and
		// the level-up sound.
		String output = run(course("Steve move 0.5 64 0.5", "Steve /parkour join foo", "Steve move 3 66 3", "Steve move 1 66 3",
				"Steve move 5.5 70.5 5.5"));
		has(output, "[Steve] teleport world 2.0 65.0 2.0\n[Steve] teleport world 0.5 64.0 0.5\n"
				+ "firework launched at world 0.5 64.0 0.5: [burst [#FFA500]]\nfirework launched at world 0.5 64.0 0.5: [burst [#FFA500]]\n"
				+ "[Steve] title Congratulations! / Your have complete the parkour! (20 50 20 ticks)\n[Steve] sound ENTITY_PLAYER_LEVELUP");
	}

	/** Another player's finish, command, leave, break or quit acted on the run as if they ran it. */
	@Test
	public void runBlocksTheRunnersCommandsAndBreakingAndEndsQuietlyOnTheirQuit() throws Exception {
		// While Steve runs, Alex's arrival at the end, his commands, his leave, his break and his
		// quit must act as for anyone without a run. Steve's /parkour and /foo then print nothing,
		// not even the server's unknown-command line, so both are cancelled before dispatch. His
		// break is cancelled, and his quit returns him to 0 64 0.
		String output = run(course("Steve /parkour join foo", "Alex move 5 70 5", "Alex /parkour", "Alex /parkour leave",
				"Alex break 9 9 9", "Alex quit", "Steve /parkour", "Steve /foo", "Steve break 9 9 9", "Steve quit"));
		has(output, "[Alex] »/parkour create <name>", "[Alex] [Parkour]: You are not inside parkour!.",
				"[Alex] broke the block at 9 9 9\n[Steve] teleport world 0.0 64.0 0.0\n[console] -{");
		// No firework means that Alex's arrival at 5 70 5 did not count as a finish.
		lacks(output, "firework", "[Steve] broke", "[Alex] teleport");
	}

	/** Another player's click on a join or leave sign took over or ended the run. */
	@Test
	public void signsJoinAndLeaveWhenAnAdminWroteThem() throws Exception {
		// Alex writes foo and Foo, and the plugin rewrites both signs to FOO with Join or Leave.
		// Steve joins by clicking from 7 64 7. Bob's click on the join sign is refused, and his
		// click on the leave sign finds no run of his. Steve's click on the leave sign returns him
		// to 7 64 7.
		String output = run(course("Alex place 1 64 1", "Alex write 1 64 1 [Parkour]|foo|join", "Alex place 2 64 1",
				"Alex write 2 64 1 [Parkour]|Foo|leave", "Steve move 7 64 7", "Steve click 1 64 1", "Bob click 1 64 1",
				"Bob click 2 64 1", "Steve click 2 64 1"));
		has(output, "[Alex] sign at 1 64 1: [Parkour]|FOO|Join|", "[Alex] sign at 2 64 1: [Parkour]|FOO|Leave|",
				"[Steve] teleport world 2.0 65.0 2.0\n[Steve] sound ENTITY_VILLAGER_TRADING\n[Steve] [Parkour]: Your has been joined",
				"[Bob] [Parkour]: Another player is in the Parkour!.\n[Bob] [Parkour]: You are not inside parkour!.\n"
				+ "[Steve] teleport world 7.0 64.0 7.0\n[Steve] [Parkour]: Your has been leave the Parkour!.");
		lacks(output, "[Bob] teleport");
	}

	@Test
	public void signsOfOthersStayAsTypedAndAdminSignsAreTheirsToPlaceAndBreak() throws Exception {
		// Steve is no admin. His written sign keeps its text as typed, and his sign placed with
		// finished colour-coded lines is refused. His break of Alex's sign is refused. His click
		// at 2 64 1 finds no stored block, so it prints nothing before the stop banner.
		String output = run(course("Steve place 1 64 1", "Steve write 1 64 1 [Parkour]|foo|join",
				"Steve place 2 64 1 \u00a76[\u00a77Parkour\u00a76]|\u00a76FOO|\u00a7fJoin", "Alex place 3 64 1",
				"Alex write 3 64 1 [Parkour]|foo|leave", "Steve break 3 64 1", "Steve click 2 64 1"));
		has(output, "[Steve] sign at 1 64 1: [Parkour]|foo|join|",
				"[Steve] [Parkour]: Don't have Permission fot this!.\n[Alex] placed a sign at 3 64 1",
				"[Steve] [Parkour]: Don't have Permission fot this!.\n[console]");
		lacks(output, "[Steve] placed a sign at 2 64 1", "[Steve] broke", "[Steve] teleport");
	}

	@Test
	public void subCommandsNeedTheirNode() throws Exception {
		// Without parkour.admin, limit1 and start are both refused with a click sound. After the
		// node is given, start succeeds without operator status.
		String output = run("Steve /parkour limit1", "Steve /parkour start", "perm Steve parkour.admin", "Steve /parkour start");
		has(output, "[Steve] [Parkour]: Don't have Permission fot this!.\n[Steve] sound UI_BUTTON_CLICK\n"
				+ "[Steve] [Parkour]: Don't have Permission fot this!.\n[Steve] sound UI_BUTTON_CLICK\n[Steve] [Parkour]:  Position SPAWN select!.");
	}
}
