// Stand-in for the Bukkit API's InventoryClickEvent (not the real API).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class InventoryClickEvent extends PlayerEvent {
	public InventoryClickEvent(Player player) {
		super(player);
	}
}
