/*
 * Gives each joining player a sugar item in hotbar slot 2 whose right click toggles a Speed potion
 * effect, swapping it for a second sugar item named as enabled. Items are told apart only by
 * display name. A cooldown list blocks toggles for 100 ticks, and a players list gates both
 * branches. Quitting removes the effect and every copy of the player's name.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Speed implements Listener {
	Main plugin;

	public Speed(Main passedPlugin) {
		plugin = passedPlugin;
	}

	/**
	 * Names within 100 ticks of their last toggle; scheduled tasks remove the entries.
	 */
	public ArrayList<String> cooldown = new ArrayList<String>();
	ArrayList<String> players = new ArrayList<String>();

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		event.setCancelled(true);
	}

	@EventHandler
	public void onQuitEvent(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// Removes the effect before the name is dropped from players.
		player.removePotionEffect(PotionEffectType.SPEED);
		players.removeAll(Collections.singleton(player.getName()));
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		PlayerInventory inv = player.getInventory();

		players.add(player.getName());

		ItemStack enable = new ItemStack(Material.SUGAR, 1, (short) 10);
		ItemMeta enableMeta = enable.getItemMeta();
		enableMeta.setDisplayName(ChatColor.GREEN + "Speed Boost >> Disabled" + ChatColor.GRAY + " (Right Click)");
		List<String> enableList = new ArrayList<String>();
		enableList.add(ChatColor.GREEN + "Right click to enable speed boost");
		enableMeta.setLore(enableList);
		enable.setItemMeta(enableMeta);

		inv.setItem(2, enable);
	}

	@EventHandler
	public void onPlayerClickEvent(PlayerInteractEvent event) {
		final Player player = event.getPlayer();

		// ChatColor.GREEN, GRAY and RED render as §a, §7 and §c, so these literal names equal the
		// ChatColor-built names compared below.
		ItemStack enable = new ItemStack(Material.SUGAR, 1, (short) 10);
		ItemMeta enableMeta = enable.getItemMeta();
		enableMeta.setDisplayName("§aSpeed Boost >> Disabled§7 (Right Click)");
		List<String> enableList = new ArrayList<String>();
		enableList.add(ChatColor.GREEN + "Right click to enable speed boost");
		enableMeta.setLore(enableList);
		enable.setItemMeta(enableMeta);


		// Same material as the enable item with a different data value; only the name decides
		// which branch a click takes.
		ItemStack disable = new ItemStack(Material.SUGAR, 1, (short) 8);
		ItemMeta disableMeta = disable.getItemMeta();
		disableMeta.setDisplayName("§cSpeed Boost >> Enabled§7 (Right Click)");
		List<String> disableList = new ArrayList<String>();
		disableList.add("§aRight click to disable speed boost");
		disableMeta.setLore(disableList);
		disable.setItemMeta(disableMeta);

		if (player.getItemInHand().getItemMeta() == null || !player.getItemInHand().getItemMeta().hasDisplayName()) {
			return;
		}
		if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Speed Boost >> Disabled" + ChatColor.GRAY + " (Right Click)")) {

			if (cooldown.contains(player.getName())) {

				event.setCancelled(true);

			} else {

				if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {

					if (players.contains(event.getPlayer().getName())) {

						// Applies Speed once for each online player the clicker can see, with the
						// same values each time. 40000 ticks is 2000 seconds, about 33 minutes,
						// and amplifier 2 is level III. If the clicker can see no one, no effect
						// is added, but the item still swaps.
						for (Player targetPlayers : Bukkit.getOnlinePlayers()) {

							if (player.canSee(targetPlayers)) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.SPEED, 40000, 2));
							} else {
								event.setCancelled(true);
							}

						}
						// Adds a second copy of the name; the disable branch removes only one.
						players.add(player.getName());

						player.getInventory().removeItem(enable);
						player.setItemInHand(disable);
						player.sendMessage("§8[§9Hub§8] §7Speed boost enabled!");
						cooldown.add(player.getName());
						
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {

								cooldown.remove(player.getName());

							}

						}, 100L);

						// Returns so the same click is not matched again by the enabled-name check
						// now that the hand holds that item.
						return;
					}
				}
			}
		}

		if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Speed Boost >> Enabled" + ChatColor.GRAY + " (Right Click)")) {

			if (cooldown.contains(player.getName())) {
				event.setCancelled(true);
			} else {

				if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
					if (players.contains(event.getPlayer().getName())) {

						// Both branches remove the effect, so it is cleared whenever at least one
						// player is online.
						for (Player targetPlayers : Bukkit.getOnlinePlayers()) {
							if (player.canSee(targetPlayers)) {
								player.removePotionEffect(PotionEffectType.SPEED);
							} else {
								player.removePotionEffect(PotionEffectType.SPEED);
							}
						}
						players.remove(player.getName());
					}
					// As in the enable path, the swap, message and cooldown happen for any right
					// click outside cooldown, whether or not the name was in players.
					player.getInventory().removeItem(disable);
					player.setItemInHand(enable);
					player.sendMessage("§8[§9Hub§8] §7Speed boost disabled!");
					cooldown.add(player.getName());
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run() {
							cooldown.remove(player.getName());
						}
					}, 100L);
					return;
				}
			}
		}
	}
	
	public static void setItemMeta(ItemMeta speedMeta) {
	}

}
