/* Stand-in for Bukkit's Sound on a 1.12 server: the sounds the plugin plays, under their 1.12 names. */
package org.bukkit;

public enum Sound {
	UI_BUTTON_CLICK,
	ENTITY_VILLAGER_NO,
	ENTITY_VILLAGER_TRADING,
	ENTITY_PLAYER_LEVELUP
}
