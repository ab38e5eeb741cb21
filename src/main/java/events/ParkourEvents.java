package events;

import club.vellenix.parkour.Addons;
import club.vellenix.parkour.CoreSound;
import club.vellenix.parkour.Parkour;
import club.vellenix.parkour.Titles;
import club.vellenix.parkour.Util;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Listener registered once at start that acts on the runner while a parkour run is on; all run
 * state lives in static fields on Parkour, so only one run exists server-wide.
 */
public class ParkourEvents
  implements Listener
{
  private Addons add = new Addons();
  private Util util = new Util();

  @EventHandler
  public void onMove(PlayerMoveEvent e)
  {
    if ((Parkour.InGame) && (e.getPlayer().equals(Parkour.Runner)))
    {
      Player p = e.getPlayer();

      Location spawn = Parkour.getSpawn();
      Location end = Parkour.getEnd();
      Location minP = Parkour.getMinPoint();
      Location maxP = Parkour.getMaxPoint();
      // Landing on the Y level of either bound, in the course's world, sends the player back to
      // spawn.
      if (
        (e.getTo().getWorld() == minP.getWorld()) && 
        ((e.getTo().getBlockY() == minP.getBlockY()) || 
        (e.getTo().getBlockY() == maxP.getBlockY())))
        p.teleport(spawn);
      // Same reset rule on the X axis: matching either bound's block X, not leaving the box,
      // triggers it.
      if (
        (e.getTo().getWorld() == minP.getWorld()) && 
        ((e.getTo().getBlockX() == minP.getBlockX()) || 
        (e.getTo().getBlockX() == maxP.getBlockX())))
        p.teleport(spawn);
      if (
        (e.getTo().getWorld() == minP.getWorld()) && 
        ((e.getTo().getBlockZ() == minP.getBlockZ()) || 
        (e.getTo().getBlockZ() == maxP.getBlockZ())))
        p.teleport(spawn);
      // Finishing requires standing in exactly the end block, matched on world and all three block
      // coordinates.
      if ((e.getTo().getWorld() == end.getWorld()) && 
        (e.getTo().getBlockX() == end.getBlockX()) && 
        (e.getTo().getBlockY() == end.getBlockY()) && 
        (e.getTo().getBlockZ() == end.getBlockZ())) {
        // The flag is cleared before the teleport, so the move events raised by that teleport skip
        // the checks above.
        Parkour.InGame = false;
        p.teleport(Parkour.LastPos);
        // LastPos is cleared after use; only a join sets it again.
        Parkour.LastPos = null;
        this.add.CustomFirework(p);
        this.add.CustomFirework(p);
        Titles.send(p, 20, 50, 20, this.util.ColorChat(Parkour.getMessage("Parkour.title")), this.util.ColorChat(Parkour.getMessage("Parkour.sub-title")));
        p.playSound(p.getLocation(), CoreSound.LEVEL_UP.load(), 1.0F, 1.0F);
      }
    }
  }
  @EventHandler
  public void onQuit(PlayerQuitEvent e) {
    if ((Parkour.InGame) && (e.getPlayer().equals(Parkour.Runner))) {
      Player p = e.getPlayer();
      Parkour.InGame = false;
      p.teleport(Parkour.LastPos);
      Parkour.LastPos = null;
    }
  }
  @EventHandler
  public void onCommandBlocker(PlayerCommandPreprocessEvent e) {
    // While a run is on, every command of the runner except exactly "/parkour leave" (any case) is
    // cancelled.
    if ((Parkour.InGame) && (e.getPlayer().equals(Parkour.Runner)) && (!e.getMessage().equalsIgnoreCase("/parkour leave"))) {
      e.setCancelled(true);
    }
  }
  @EventHandler
  public void BlockDestroy(BlockBreakEvent e) {
    if ((Parkour.InGame) && (e.getPlayer().equals(Parkour.Runner)))
      e.setCancelled(true);
  }
}
