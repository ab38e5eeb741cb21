package club.vellenix.parkour;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the console of stubs/ in a JVM of its own, in the test's folder, as a server would run the
 * plugin: plugin.yml, then Parkour.onEnable, then the typed lines, then stop.
 */
public abstract class ConsoleTest {

	/** An operator saves the course "Foo": region 1.7 64 -0.5 to 6 80 6, start 2 65 2, finish 5 70 5. */
	static final String[] COURSE = {"op Alex", "Alex move 1.7 64 -0.5", "Alex /parkour limit1", "Alex move 6 80 6",
			"Alex /parkour limit2", "Alex move 2 65 2", "Alex /parkour start", "Alex move 5 70 5", "Alex /parkour end",
			"Alex /parkour create Foo"};

	/**
	 * Each test gets a fresh folder, but runs within one test share it, so a later run sees what
	 * an earlier one wrote.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** What the console printed, with the colour codes left out. */
	String run(boolean worldEdit, String... lines) throws IOException, InterruptedException {
		// The child runs on the test's class path, so it finds the stubs, the plugin and
		// plugin.yml; the UTF-8 flags keep § and » whole in the bytes read back.
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-Dstdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "console.Console"));
		if (worldEdit) {
			command.add("WorldEdit");
		}
		// The working directory is the temporary folder, so plugins/Parkour is created under it.
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		try (OutputStream in = process.getOutputStream()) {
			// stop ends the console even if the lines do not; closing the stream afterwards also
			// ends its input.
			in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		}
		// Output is read to the end before waitFor, since waiting first could block on a full
		// pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		// Only § followed by a colour or format code is dropped: "§6[§7Parkour§6]" becomes
		// "[Parkour]".
		return output.replaceAll("\u00a7[0-9a-fk-or]", "");
	}

	String run(String... lines) throws IOException, InterruptedException {
		return run(false, lines);
	}

	/** The course's lines, then these. */
	static String[] course(String... lines) {
		List<String> all = new ArrayList<>(Arrays.asList(COURSE));
		all.addAll(Arrays.asList(lines));
		return all.toArray(new String[0]);
	}

	File file(String name) {
		return new File(folder.getRoot(), "plugins/Parkour/" + name);
	}

	/** The section of a YAML file in plugins/Parkour under these keys. */
	@SuppressWarnings("unchecked")
	Map<String, Object> yaml(String name, String... path) throws IOException {
		Map<String, Object> section = new Yaml().load(Files.readString(file(name).toPath()));
		for (String key : path) {
			// A missing key gives null, and a further key then throws NullPointerException.
			section = (Map<String, Object>) section.get(key);
		}
		return section;
	}

	static void has(String output, String... texts) {
		for (String text : texts) {
			assertTrue("no \"" + text + "\" in:\n" + output, output.contains(text));
		}
	}

	static void lacks(String output, String... texts) {
		for (String text : texts) {
			assertFalse("\"" + text + "\" in:\n" + output, output.contains(text));
		}
	}

	/** A saved point: whole block coordinates in "world", facing 0 0. */
	static Map<String, Object> point(double x, double y, double z) {
		// Doubles, because the file reads back as 1.0 and a map holding Integer 1 is not equal to
		// it; the keys, pi included, must match the file.
		Map<String, Object> point = new HashMap<>();
		point.put("world", "world");
		point.put("x", x);
		point.put("y", y);
		point.put("z", z);
		point.put("yaw", 0.0);
		point.put("pi", 0.0);
		return point;
	}
}
