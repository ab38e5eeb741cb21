/*
 * Console logging and colour translation helpers; messages use '&' colour codes that are turned
 * into chat colours before sending.
 */
package club.vellenix.parkour;

import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Util {
	
	public String prefix = "&6[&7Parkour!&6]";
	
	public String ColorChat(String nonColoredText){
	    return ChatColor.translateAlternateColorCodes('&', nonColoredText);
	}

	public void info(String info) {
        // Appends "&7" so each console line ends on that colour code.
        Bukkit.getServer().getConsoleSender().sendMessage(ColorChat(info + "&7"));
	}
	
	public void error(String info) {
		Bukkit.getServer().getLogger().log(Level.SEVERE, info);
	}
	
	public static void sendMessage(Player p, String m) {
		if(p==null)
			return;
		// Null or empty text is sent untouched, since there are no codes to translate.
		if(m==null||m.length()==0)
			p.sendMessage(m);
		else
			p.sendMessage(rColor(m));
	}

	public static void sendMessage(CommandSender s, String m) {
		if(s ==null)
			return;
		if(m==null||m.length()==0)
			s.sendMessage(m);
		else
			s.sendMessage(rColor(m));
	}

	public static String rColor(String nonColoredText){
		return ChatColor.translateAlternateColorCodes('&', nonColoredText);
	}
	

}
