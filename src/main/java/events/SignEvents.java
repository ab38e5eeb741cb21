/*
 * Turns admin-written "[Parkour]" signs into styled join and leave signs, starts or ends the
 * single server-wide run when one is right-clicked, and stops players who are neither admins nor
 * ops from placing or breaking styled signs. The styled text comes from message strings stored in
 * fields and passed through Util.ColorChat, and each handler recognises a sign by whether its
 * lines contain those same colored strings, so changing the message values leaves older signs
 * unrecognised. Joining writes the shared run state on Parkour that ParkourEvents reads.
 */
package events;

import club.vellenix.parkour.CoreSound;
import club.vellenix.parkour.Parkour;
import club.vellenix.parkour.Util;

import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents
  implements Listener
{
  /**
   * These are read when the listener is created, so Parkour.messages must already be loaded by
   * then, and later message changes are not seen by this instance.
   */
  private String prefix = Parkour.messages.getString("Sign.prefix");
  private String join = Parkour.messages.getString("Sign.join");
  private String color = Parkour.messages.getString("Sign.color");
  private String leave = Parkour.messages.getString("Sign.leave");
  private Util util = new Util();

  @EventHandler
  public void SignChange(SignChangeEvent e) {
    if ((e.getPlayer().hasPermission("parkour.admin")) || (e.getPlayer().isOp())) {
      if ((e.getLine(0).equalsIgnoreCase("[Parkour]")) && 
        (e.getLine(2).equalsIgnoreCase("join")) && 
        (Parkour.config.contains(e.getLine(1).toLowerCase()))) {
        String line = e.getLine(1);
        e.setLine(0, this.util.ColorChat(this.prefix));
        // The name is stored upper-cased, and the click handler strips the color and lower-cases
        // it to get the config key back.
        e.setLine(1, this.util.ColorChat(this.color + line.toUpperCase()));
        e.setLine(2, this.util.ColorChat(this.join));
      }
      if ((e.getLine(0).equalsIgnoreCase("[Parkour]")) && 
        (e.getLine(2).equalsIgnoreCase("leave")) && 
        (Parkour.config.contains(e.getLine(1).toLowerCase()))) {
        String line = e.getLine(1);
        e.setLine(0, this.util.ColorChat(this.prefix));
        e.setLine(1, this.util.ColorChat(this.color + line.toUpperCase()));
        e.setLine(2, this.util.ColorChat(this.leave));
      }
    }
  }

  @EventHandler
  public void onInteract(PlayerInteractEvent e) {
    Player p = e.getPlayer();
    if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
      BlockState state = e.getClickedBlock().getState();
      if ((state instanceof Sign)) {
        Sign sign = (Sign)state;
        String line0 = sign.getLine(0);
        String line1 = sign.getLine(1);
        String line2 = sign.getLine(2);
        if ((line0.contains(this.util.ColorChat(this.prefix))) && 
          (line2.contains(this.util.ColorChat(this.join)))) {
          if ((!p.hasPermission("parkour.admin")) && (!p.isOp()) && (!p.hasPermission("parkour.join"))) {
            Util.sendMessage(p, Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
            return;
          }
          // replaceAll treats the colored color string as a regular expression; after it is
          // removed, "JUMP" lower-cases to the key "jump".
          if (Parkour.config.contains(line1.replaceAll(this.util.ColorChat(this.color), "").toLowerCase())) {
            // Only one run can be on at a time.
            if (Parkour.InGame) {
              Util.sendMessage(p, Parkour.prefix + Parkour.getMessage("Parkour.command.busy"));
              return;
            }
            // Course locations are loaded by GetLocation before getSpawn is read below, and
            // LastPos is saved before the teleport so leaving returns the player to where they
            // clicked.
            Parkour.InGame = true;
            Parkour.GetLocation(line1.replaceAll(this.util.ColorChat(this.color), "").toLowerCase());
            Parkour.LastPos = p.getLocation();
            // Setting Runner lets ParkourEvents act only on this player.
            Parkour.Runner = p;
            p.teleport(Parkour.getSpawn());
            p.playSound(p.getLocation(), CoreSound.VILLAGER_HAGGLE.load(), 1.0F, 1.0F);
            Util.sendMessage(p, Parkour.prefix + Parkour.messages.getString("Parkour.command.join"));
          }
        }
        if ((line0.contains(this.util.ColorChat(this.prefix))) && 
          (line2.contains(this.util.ColorChat(this.leave)))) {
          // Leaving needs the same rights as joining: admin, op or parkour.join.
          if ((!p.hasPermission("parkour.admin")) && (!p.isOp()) && (!p.hasPermission("parkour.join"))) {
            Util.sendMessage(p, Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
            return;
          }
          // Leave acts only on the runner during a run; otherwise the in-game message is sent.
          if (Parkour.config.contains(line1.replaceAll(this.util.ColorChat(this.color), "").toLowerCase()))
            if ((Parkour.InGame) && (p.equals(Parkour.Runner))) {
              Parkour.InGame = false;
              // Like ParkourEvents, LastPos is used once and then cleared.
              p.teleport(Parkour.LastPos);
              Parkour.LastPos = null;
              Util.sendMessage(p, Parkour.prefix + Parkour.messages.getString("Parkour.command.leave"));
            } else {
              // Sent when no run is on or the clicker is not the runner.
              Util.sendMessage(p, Parkour.prefix + Parkour.messages.getString("Parkour.command.in-game"));
            }
        }
      }
    }
  }

  @EventHandler
  public void SignPlace(BlockPlaceEvent e) {
    Player p = e.getPlayer();
    BlockState state = e.getBlock().getState();
    if ((state instanceof Sign)) {
      Sign sign = (Sign)state;
      String line0 = sign.getLine(0);
      String line2 = sign.getLine(2);
      // Only admins and ops may place a sign whose lines already carry the styled prefix with the
      // leave or join text.
      if ((line0.contains(this.util.ColorChat(this.prefix))) && 
        (line2.contains(this.util.ColorChat(this.leave))) && 
        ((!p.hasPermission("parkour.admin")) && (!p.isOp()))) {
        e.setCancelled(true);
        Util.sendMessage(e.getPlayer(), Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
        return;
      }if ((line0.contains(this.util.ColorChat(this.prefix))) && 
        (line2.contains(this.util.ColorChat(this.join))) && 
        ((!p.hasPermission("parkour.admin")) && (!p.isOp()))) {
        e.setCancelled(true);
        Util.sendMessage(e.getPlayer(), Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
        return;
      }
    }
  }

  /**
   * Breaking a styled sign follows the same admin-or-op rule as placing one.
   */
  @EventHandler
  public void SignBreak(BlockBreakEvent e) {
    Player p = e.getPlayer();
    BlockState state = e.getBlock().getState();
    if ((state instanceof Sign)) {
      Sign sign = (Sign)state;
      String line0 = sign.getLine(0);
      String line2 = sign.getLine(2);
      if ((line0.contains(this.util.ColorChat(this.prefix))) && 
        (line2.contains(this.util.ColorChat(this.leave))) && 
        ((!p.hasPermission("parkour.admin")) && (!p.isOp()))) {
        e.setCancelled(true);
        Util.sendMessage(e.getPlayer(), Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
        return;
      }if ((line0.contains(this.util.ColorChat(this.prefix))) && 
        (line2.contains(this.util.ColorChat(this.join))) && 
        ((!p.hasPermission("parkour.admin")) && (!p.isOp()))) {
        e.setCancelled(true);
        Util.sendMessage(e.getPlayer(), Parkour.prefix + Parkour.getMessage("Parkour.command.permission"));
        return;
      }
    }
  }
}
