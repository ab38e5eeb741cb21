/*
 * Stand-in host: starts the stand-in server with one world named "world", loads WorldEdit first
 * when given the argument WorldEdit, then the plugin, and plays the players' part from the lines
 * typed on standard input until "stop" (README: the console).
 */
package console;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Console {

	private final Server server = new Server();
	private final World world = server.getWorld("world");
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		new Console().start(args.length > 0 && args[0].equals("WorldEdit"));
	}

	private void start(boolean worldEdit) throws IOException, ReflectiveOperationException {
		Bukkit.setServer(server);
		if (worldEdit) {
			// WorldEdit is enabled directly, with no plugin.yml read for it, unlike a Bukkit
			// server, which loads each plugin from its own description.
			server.getPluginManager().enablePlugin(new WorldEditPlugin());
		}
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.getPluginManager().disablePlugins();
	}

	private void run(String line) {
		String[] words = line.split(" ");
		if (line.isEmpty()) {
			return;
		}
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
			return;
		}
		if (words[0].equals("op")) {
			player(words[1]).setOp(true);
			return;
		}
		if (words[0].equals("perm")) {
			player(words[1]).addPermission(words[2]);
			return;
		}
		Player player = player(words[0]);
		String where = words.length > 4 ? words[2] + " " + words[3] + " " + words[4] : "";
		if (words[1].startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(words[0].length() + 1));
			if (!call(event)) {
				server.dispatchCommand(player, event.getMessage().substring(1));
			}
		} else if (words[1].equals("move")) {
			Location from = player.getLocation();
			Location to = at(words, 2);
			// A player whom a listener teleported stays where the teleport took them.
			if (!call(new PlayerMoveEvent(player, from, to)) && player.getLocation() == from) {
				player.moveTo(to);
			}
		} else if (words[1].equals("select")) {
			((WorldEditPlugin) server.getPluginManager().getPlugin("WorldEdit")).setSelection(player, new CuboidSelection(world, at(words, 2), at(words, 5)));
		} else if (words[1].equals("place")) {
			Block block = new Block(new Sign(lines(line)));
			if (!call(new BlockPlaceEvent(block, player))) {
				blocks.put(where, block);
				System.out.println("[" + player.getName() + "] placed a sign at " + where);
			}
		} else if (words[1].equals("write")) {
			Block block = blocks.get(where);
			String[] lines = lines(line);
			if (block == null) {
				System.out.println("[console] No sign at " + where);
				return;
			}
			call(new SignChangeEvent(block, player, lines));
			for (int i = 0; i < lines.length; i++) {
				((Sign) block.getState()).setLine(i, lines[i]);
			}
			System.out.println("[" + player.getName() + "] sign at " + where + ": " + String.join("|", lines));
		} else if (words[1].equals("click")) {
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(where)));
		} else if (words[1].equals("break")) {
			if (!call(new BlockBreakEvent(block(where), player))) {
				blocks.remove(where);
				System.out.println("[" + player.getName() + "] broke the block at " + where);
			}
		} else if (words[1].equals("quit")) {
			call(new PlayerQuitEvent(player));
			players.remove(words[0]);
		} else {
			System.out.println("[console] Unknown line: " + line);
		}
	}

	/** A player is made on first mention, standing at 0 64 0. */
	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, new Location(world, 0, 64, 0)));
	}

	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Location at(String[] words, int first) {
		return new Location(world, Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
	}

	/** A block where nothing was placed is one that is no sign. */
	private Block block(String where) {
		return blocks.getOrDefault(where, new Block(null));
	}

	/** The four sign lines after X Y Z, split at "|"; those not given are empty. */
	private String[] lines(String line) {
		String[] parts = line.split(" ", 6);
		String[] lines = {"", "", "", ""};
		if (parts.length > 5) {
			String[] given = parts[5].split("\\|", -1);
			System.arraycopy(given, 0, lines, 0, Math.min(given.length, lines.length));
		}
		return lines;
	}
}
