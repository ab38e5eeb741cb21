/*
 * Main Bukkit plugin class: on enable it checks for WorldEdit, loads or creates the messages and
 * config files, builds the chat prefix, registers the sign and parkour listeners and wires the
 * "parkour" command with its subcommands. Static fields hold state shared across the plugin: one
 * current runner, a last position, status flags and the four points of the loaded course (min,
 * max, spawn, end). SaveLocation writes those four points under a course name and saves the file,
 * and GetLocation reads a named section back into the static points. Messages must be loaded
 * before prefix or getMessage are used.
 */
package club.vellenix.parkour;

import cmd.Commands;
import cmd.ParkourCreate;
import cmd.ParkourJoin;
import cmd.ParkourLeave;
import cmd.ParkourLimit;
import cmd.ParkourLimitWE;
import cmd.ParkourStart;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import events.ParkourEvents;
import events.SignEvents;

import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Parkour extends JavaPlugin {
	
	public static CoreConfig messages;
	public static CoreConfig config;
	public static Parkour plugin;
	public static boolean isWE;
	public static boolean isVault;
	/**
	 * Status flags kept static so listeners and commands read and write the same values without
	 * holding a plugin reference.
	 */
	public static boolean InGame = false;
	public static boolean Limits = false;
	/**
	 * The four course points below are overwritten by the setters and by GetLocation, so only one
	 * course is held in memory at a time.
	 */
	private static Location spawnParkour;
	private static Location endParkour;
	private static Location MaxPointParkour;
	private static Location MinParkour;
	public static Location LastPos;
	/**
	 * A single Player reference shared by all callers.
	 */
	public static Player Runner;
	/**
	 * Looked up when the class loads; getPlugin returns null when WorldEdit is absent, so this
	 * field is then null and isWE is the flag to test.
	 */
	private static WorldEditPlugin WorldEdit = (WorldEditPlugin)Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
	public static String prefix;
	private Util util=new Util();
	public static Economy economy = null;
	
	public void onEnable() {
		
		util.info("&6-{&f====&6-&f====&6-[&fParkour&6]-&f====&6-&f====&6}-");
		// Must run before the subcommands are registered, since isWE decides which limit
		// subcommands are added.
		CompatibilityVerify();
		plugin=this;
		iniMessages();
		iniConfig();
		// Built after iniMessages because it reads two message keys; with the defaults this gives
		// "&6[&7Parkour&6]" + ":" + " " = "&6[&7Parkour&6]: ".
		prefix=messages.getString("Prefix")+messages.getString("CharConnet")+" ";
		util.info("&6-{&f====&6-&f====&6-&f====&6-&f====&6-&f====&6-&f====&6}-");
		getServer().getPluginManager().registerEvents(new SignEvents(), this);
		getServer().getPluginManager().registerEvents(new ParkourEvents(), this);
		this.getCommand("parkour").setExecutor(new Commands("parkour.admin"));
		// With WorldEdit, "limit" and "limits" share one handler; without it, "limit1" and
		// "limit2" select the two corner points by hand.
		if (isWE) {
			Commands.addsubcommand(Arrays.asList("limit","limits"),new ParkourLimitWE("parkour.admin"));
		}
		else {
			Commands.addsubcommand(Arrays.asList("limit1","limit2"),new ParkourLimit("parkour.admin"));
		}
		Commands.addsubcommand(Arrays.asList("start","end"),new ParkourStart("parkour.admin"));
		Commands.addsubcommand(Arrays.asList("create"),new ParkourCreate("parkour.admin"));
		Commands.addsubcommand(Arrays.asList("join"),new ParkourJoin("parkour.join"));
		Commands.addsubcommand(Arrays.asList("leave"),new ParkourLeave("parkour.leave"));
	}
	
	public void onDisable() {
		
		util.info("&6-{&f====&6-&f====&6-[&fParkour&6]-&f====&6-&f====&6}-");
		util.info("&f>> Plugin Disabled!");
		util.info("&6-{&f====&6-&f====&6-&f====&6-&f====&6-&f====&6-&f====&6}-");
		
	}
	
	public void iniMessages() {
		
		messages=new CoreConfig(this,"messages");
		// An existing file is loaded as is, so defaults added later in DefaultMessages do not
		// reach it.
		if(messages.Exists()) {
			
			messages.Load();
			
		}else {
			
			// Defaults are added before create so the new file holds every key that getMessage and
			// prefix need.
			DefaultMessages();
			messages.create();
			
		}
		
	}
	
	public void iniConfig() {
		
		config = new CoreConfig(this,"config");
		if(config.Exists()) {
			
			config.Load();
			
		}else {
			
			// The config starts empty; course sections are added only through SaveLocation.
			config.create();
			
		}
		
	}
	
	public void DefaultMessages() {
		
		messages.add("Prefix","&6[&7Parkour&6]");
		messages.add("CharConnet",":");
		messages.add("Parkour.title","&6Congratulations!");
		messages.add("Parkour.sub-title","&fYour have complete the parkour!");
		messages.add("Parkour.command.console","&6This command dont availible in console!.");
		messages.add("Parkour.command.unknown","&6Parkour unknown!.");
		messages.add("Parkour.command.join","&6Your has been joined in the Parkour!.");
		messages.add("Parkour.command.leave","&6Your has been leave the Parkour!.");
		messages.add("Parkour.command.in-game","&6You are not inside parkour!.");
		messages.add("Parkour.command.busy","&6Another player is in the Parkour!.");
		messages.add("Parkour.command.permission","&6Don't have Permission fot this!.");
		messages.add("Parkour.region.no-set","&6You don't have select the area!.");
		messages.add("Parkour.region.no-trail","&6You don't have parkour trail!.");
		messages.add("Parkour.region.exist","&6This parkour already exists!.");
		messages.add("Parkour.region.block","&6Error!, select LIMIT2 more 10 blocks height!.");
		messages.add("Parkour.region.limit1-set","&6Error!, select first LIMIT1!.");
		messages.add("Parkour.region.spawn","&6Position SPAWN select!.");
		messages.add("Parkour.region.end","&6Position END select!.");
		messages.add("Parkour.region.limit1","&6Position LIMIT1 select!.");
		messages.add("Parkour.region.limit2","&6Position LIMIT2 select!.");
		messages.add("Parkour.region.WE","&6Parkour LIMITS select!.");
		messages.add("Parkour.region.create","&6Parkour REGION created successful!.");
		messages.add("Sign.prefix","&6[&7Parkour&6]");
		messages.add("Sign.join","&fJoin");
		messages.add("Sign.leave","&fLeave");
		messages.add("Sign.color","&6");
		
	}
	
	/**
	 * Returns whatever messages holds for the path; it needs iniMessages to have run, or messages
	 * is still null.
	 */
	public static String getMessage(String path) {
		
		return messages.getString(path);
		
	}

	void CompatibilityVerify() {
		
		util.info("&f>> Loading Plugins!.");
    	if (PluginVerify("WorldEdit")) {

    		isWE=true;
    		util.info("&f>> Your server have WorldEdit plugin!.");
    		
		}	
    	else {
			
    		isWE=false;
    		util.info("&f>> WorldEdit plugin don't found!");
    		
		}
    	
	}
	
	private boolean PluginVerify(String Name) {
		
		// True when the server's plugin manager knows a plugin by that exact name.
		if (Bukkit.getServer().getPluginManager().getPlugin(Name) != null) return true;
		return false;
		
	}

	public static WorldEditPlugin getWorldEdit() {
		
		return WorldEdit;
		
	}

	public static void setMinPoint(Location loc) {
		
		MinParkour=loc;
		
	}
	
	public static void setMaxPoint(Location loc) {
		
		MaxPointParkour=loc;
		
	}

	public static Location getMinPoint() {
		
		return MinParkour;
		
	}
	
	public static Location getMaxPoint() {
		
		return MaxPointParkour;
		
	}

	public static void setEnd(Location loc) {
		
		endParkour=loc;
		
	}

	public static void setSpawn(Location loc) {
		
		spawnParkour=loc;
		
	}

	public static Location getEnd() {
		
		return endParkour;
		
	}
	
	public static Location getSpawn() {
		
		return spawnParkour;
		
	}

	/**
	 * Writes each point under the lowercased name with world, x, y, z, yaw and pitch, enables the
	 * course, turns economy off and saves once at the end.
	 */
	public static void SaveLocation(String string, Location minpos, Location maxpos, Location start, Location end) {
		
		config.set(string.toLowerCase()+".enable", true);
		config.set(string.toLowerCase()+".economy.enable",false);
		config.set(string.toLowerCase()+".min.world",minpos.getWorld().getName());
		// Coordinates are floored to the block and stored as doubles, e.g. x 12.7 becomes 12.0 and
		// x -0.5 becomes -1.0; yaw and pitch keep their fractions.
		config.set(string.toLowerCase()+".min.x",(double)minpos.getBlockX());
		config.set(string.toLowerCase()+".min.y",(double)minpos.getBlockY());
		config.set(string.toLowerCase()+".min.z",(double)minpos.getBlockZ());
		config.set(string.toLowerCase()+".min.yaw",(double)minpos.getYaw());
		config.set(string.toLowerCase()+".min.pi",(double)minpos.getPitch());
		config.set(string.toLowerCase()+".max.world",maxpos.getWorld().getName());
		config.set(string.toLowerCase()+".max.x",(double)maxpos.getBlockX());
		config.set(string.toLowerCase()+".max.y",(double)maxpos.getBlockY());
		config.set(string.toLowerCase()+".max.z",(double)maxpos.getBlockZ());
		config.set(string.toLowerCase()+".max.yaw",(double)maxpos.getYaw());
		config.set(string.toLowerCase()+".max.pi",(double)maxpos.getPitch());
		config.set(string.toLowerCase()+".start.world",start.getWorld().getName());
		config.set(string.toLowerCase()+".start.x",(double)start.getBlockX());
		config.set(string.toLowerCase()+".start.y",(double)start.getBlockY());
		config.set(string.toLowerCase()+".start.z",(double)start.getBlockZ());
		config.set(string.toLowerCase()+".start.yaw",(double)start.getYaw());
		config.set(string.toLowerCase()+".start.pi",(double)start.getPitch());
		config.set(string.toLowerCase()+".end.world",end.getWorld().getName());
		config.set(string.toLowerCase()+".end.x",(double)end.getBlockX());
		config.set(string.toLowerCase()+".end.y",(double)end.getBlockY());
		config.set(string.toLowerCase()+".end.z",(double)end.getBlockZ());
		config.set(string.toLowerCase()+".end.yaw",(double)end.getYaw());
		config.set(string.toLowerCase()+".end.pi",(double)end.getPitch());
		// One save after all sets, so a failure above (such as a null world) leaves the file
		// unsaved.
		config.Save();
		
	}
	
	/**
	 * Rebuilds the four shared points from the named config section. A missing key gives
	 * null to Double.valueOf or Float.valueOf, which throws. An unloaded world name gives a
	 * Location with a null world.
	 */
	public static void GetLocation(String name){
		
		World world = Bukkit.getServer().getWorld(config.getString(name+".min.world"));
		double x = Double.valueOf(config.getString(name+".min.x"));
		double y = Double.valueOf(config.getString(name+".min.y"));
		double z = Double.valueOf(config.getString(name+".min.z"));
		float yaw = Float.valueOf(config.getString(name+".min.yaw"));
		float pi = Float.valueOf(config.getString(name+".min.pi"));
		MinParkour  = new Location(world,x,y,z,yaw,pi);
		
		// MinParkour is already replaced here, so if a later section fails the shared points are
		// left half updated.
		World world2 = Bukkit.getServer().getWorld(config.getString(name+".max.world"));
		double x2 = Double.valueOf(config.getString(name+".max.x"));
		double y2 = Double.valueOf(config.getString(name+".max.y"));
		double z2 = Double.valueOf(config.getString(name+".max.z"));
		float yaw2 = Float.valueOf(config.getString(name+".max.yaw"));
		float pi2 = Float.valueOf(config.getString(name+".max.pi"));
		MaxPointParkour = new Location(world2,x2,y2,z2,yaw2,pi2);
		
		World world3 = Bukkit.getServer().getWorld(config.getString(name+".start.world"));
		double x3 = Double.valueOf(config.getString(name+".start.x"));
		double y3 = Double.valueOf(config.getString(name+".start.y"));
		double z3 = Double.valueOf(config.getString(name+".start.z"));
		float yaw3 = Float.valueOf(config.getString(name+".start.yaw"));
		float pi3 = Float.valueOf(config.getString(name+".start.pi"));
		spawnParkour = new Location(world3,x3,y3,z3,yaw3,pi3);
		
		World world4 = Bukkit.getServer().getWorld(config.getString(name+".end.world"));
		double x4 = Double.valueOf(config.getString(name+".end.x"));
		double y4 = Double.valueOf(config.getString(name+".end.y"));
		double z4 = Double.valueOf(config.getString(name+".end.z"));
		float yaw4 = Float.valueOf(config.getString(name+".end.yaw"));
		float pi4 = Float.valueOf(config.getString(name+".end.pi"));
		endParkour = new Location(world4,x4,y4,z4,yaw4,pi4);
		
	}
	
}
