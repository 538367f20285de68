/*
 * Gives each joining player a named stick in hotbar slot 0. A right click with it hides the other
 * online players and swaps the stick for a named blaze rod, whose right click shows them again.
 * The item in hand is recognised only by its display name, so the names built here must equal the
 * strings the click handler compares. A cooldown list blocks another toggle for 100 ticks, and
 * inventory clicks are cancelled so the items stay put.
 */
package VeldeVan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Hide implements Listener {
	Main plugin;

	public Hide(Main passedPlugin) {
		plugin = passedPlugin;
	}

	/**
	 * Names that toggled within the last 100 ticks. Each toggle adds one entry and a scheduled
	 * task removes it.
	 */
	public ArrayList<String> cooldown = new ArrayList<String>();
	/**
	 * Names of players who may toggle, added on join. Each hide adds the name once more and each
	 * show takes one off, so a name can appear twice.
	 */
	ArrayList<String> players = new ArrayList<String>();
	/**
	 * Rebuilt on every click event; it only supplies the lore of the disabled item.
	 */
	private List<String> disableList;

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Cancels all inventory clicks for every player, not just clicks on the toggle item.
		event.setCancelled(true);
	}

	@EventHandler
	public void onQuitEvent(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// Removes every copy of the name, because repeated hides can leave more than one.
		players.removeAll(Collections.singleton(player.getName()));
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		PlayerInventory inv = player.getInventory();

		players.add(player.getName());

		ItemStack enable = new ItemStack(Material.STICK, 1, (short) 10);
		ItemMeta enableMeta = enable.getItemMeta();
		enableMeta.setDisplayName(ChatColor.GREEN + "Players >> Enabled" + ChatColor.GRAY + " (Right Click)");
		List<String> enableList = new ArrayList<String>();
		enableList.add(ChatColor.GREEN + "Right click to disable player visibility");
		enableMeta.setLore(enableList);
		enable.setItemMeta(enableMeta);

		inv.setItem(0, enable);
	}

	@EventHandler
	public void onPlayerClickEvent(PlayerInteractEvent event) {
		final Player player = event.getPlayer();

		ItemStack enable = new ItemStack(Material.STICK, 1, (short) 10);
		ItemMeta enableMeta = enable.getItemMeta();
		enableMeta.setDisplayName(ChatColor.GREEN + "Players >> Enabled" + ChatColor.GRAY + " (Right Click)");
		List<String> enableList = new ArrayList<String>();
		enableList.add(ChatColor.GREEN + "Right click to disable player visibility");
		enableMeta.setLore(enableList);
		enable.setItemMeta(enableMeta);


		ItemStack disable = new ItemStack(Material.BLAZE_ROD, 1, (short) 8);
		ItemMeta disableMeta = disable.getItemMeta();
		disableMeta.setDisplayName(ChatColor.RED + "Players >> Disabled" + ChatColor.GRAY + " (Right Click)");
		disableList = new ArrayList<String>();
		disableList.add(ChatColor.GREEN + "Right click to enable player visibility");
		disableMeta.setLore(disableList);
		disable.setItemMeta(disableMeta);

		// Stops here for an empty hand or an item without a custom name, before any getDisplayName
		// call below.
		if (player.getItemInHand().getItemMeta() == null || !player.getItemInHand().getItemMeta().hasDisplayName()) {
			return;
		}
		if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Players >> Enabled" + ChatColor.GRAY +" (Right Click)")) {

			if (cooldown.contains(player.getName())) {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "BLITZ" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "Please wait " + ChatColor.YELLOW + "5 seconds " + ChatColor.GRAY + "to turn off player visibility.");
				event.setCancelled(true);
			} else {

				if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
					if (players.contains(event.getPlayer().getName())) {
						for (Player targetPlayers : Bukkit.getOnlinePlayers()) {
							// Hides each visible player. Holders of hide.mod are shown that player
							// again at once, so for them only the item and the message change.
							if (player.canSee(targetPlayers)) { // hide players
								player.hidePlayer(targetPlayers);
								if (player.hasPermission("hide.mod")) {
									player.showPlayer(targetPlayers);
								}
							}else{
								event.setCancelled(true);
							}
						}
						// Adds another copy of the name, so after one hide it appears twice, and
						// the later show removes just one.
						players.add(player.getName());

						player.getInventory().removeItem(enable);
						player.setItemInHand(disable);
						player.sendMessage("§8[§9Hub§8] §7Players are no longer visible!");

						cooldown.add(player.getName());
						// 100 ticks is 5 seconds at the usual 20 ticks per second, matching the
						// wait the message states.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								cooldown.remove(player.getName());
							}
						}, 100L);
						// Without this return, the hand now holds the blaze rod, whose name
						// matches the check below, so the same click would show players again at
						// once.
						return;
					}
				}
			}
		}
		
		if(player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Players >> Disabled" + ChatColor.GRAY + " (Right Click)")){

			// Unlike the stick branch, a click during cooldown here is cancelled with no message.
			if (cooldown.contains(player.getName())) {
				event.setCancelled(true);
			} else {

				if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)){

					if(players.contains(event.getPlayer().getName())){
						for( Player targetPlayers : Bukkit.getOnlinePlayers()){ // show players
							if (player.canSee(targetPlayers)) {
								event.setCancelled(true);
							}else{
								player.showPlayer(targetPlayers);
							}
						}
						players.remove(player.getName());
					}
					// The item swap, message and cooldown run for any right click outside
					// cooldown, even when the name is not in players and no one was shown.
					player.getInventory().removeItem(disable);
					player.setItemInHand(enable);
					player.sendMessage("§8[§9Hub§8] §7Players are now visible!");
					cooldown.add(player.getName());
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						
						public void run(){
							
							cooldown.remove(player.getName());
							
						}
						
					}, 100L);
                }
			}

		}

	}
}
