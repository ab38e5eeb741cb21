package club.vellenix.parkour;

import org.bukkit.Sound;

/**
 * The plugin's sounds under their names before Minecraft 1.9; each also knows its name from 1.9 on.
 */
public enum CoreSound {
	
	CLICK("UI_BUTTON_CLICK"),
	VILLAGER_NO("ENTITY_VILLAGER_NO"),
	VILLAGER_HAGGLE("ENTITY_VILLAGER_TRADING"),
	LEVEL_UP("ENTITY_PLAYER_LEVELUP");
	
	private String newName;
	
	CoreSound(String newName) {
		
		this.newName = newName;
		
	}
	
	/**
	 * The server's own Sound: the name from 1.9 on where the server has it, else the old one.
	 */
	public Sound load() {
		
		// Sound.valueOf throws IllegalArgumentException for a name the server lacks; the old name
		// is then tried, and throws too if also missing.
		try {
			
			return Sound.valueOf(newName);
			
		}catch (IllegalArgumentException e) {
			
			return Sound.valueOf(name());
			
		}
		
	}
	
}
