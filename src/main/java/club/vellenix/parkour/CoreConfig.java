package club.vellenix.parkour;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file in the plugin's data folder, such as messages.yml for the name "messages". Dotted
 * paths are nested sections.
 */
public class CoreConfig {
	
	private File file;
	private YamlConfiguration yaml = new YamlConfiguration();
	private Util util = new Util();
	
	/**
	 * Nothing is read here; values come only after Load().
	 */
	public CoreConfig(JavaPlugin plugin, String name) {
		
		file = new File(plugin.getDataFolder(), name+".yml");
		
	}
	
	public boolean Exists() {
		
		return file.exists();
		
	}
	
	/**
	 * A file that cannot be read or parsed is only logged, not thrown, so callers cannot tell it
	 * failed.
	 */
	public void Load() {
		
		try {
			
			yaml.load(file);
			
		}catch (Exception e) {
			
			util.error("Could not load "+file+": "+e);
			
		}
		
	}
	
	/**
	 * Puts a value in memory; create() writes it with the new file.
	 */
	public void add(String path, Object value) {
		
		yaml.set(path, value);
		
	}
	
	/**
	 * Writes a new file, making the data folder first.
	 */
	public void create() {
		
		file.getParentFile().mkdirs();
		Save();
		
	}
	
	public void set(String path, Object value) {
		
		yaml.set(path, value);
		
	}
	
	/**
	 * Failures are logged, not thrown; a caller cannot tell that the file was left unwritten.
	 */
	public void Save() {
		
		try {
			
			yaml.save(file);
			
		}catch (Exception e) {
			
			util.error("Could not save "+file+": "+e);
			
		}
		
	}
	
	/**
	 * Gives the value as text, so 12.0 gives "12.0"; a missing path gives null.
	 */
	public String getString(String path) {
		
		return yaml.getString(path);
		
	}
	
	/**
	 * True when the path holds a value or a section.
	 */
	public boolean contains(String path) {
		
		return yaml.contains(path);
		
	}
	
}
