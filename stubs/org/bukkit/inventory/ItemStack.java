// Stand-in for the Bukkit API's ItemStack (not the real API): kind, amount, damage and meta; air
// has no meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
		meta = type == Material.AIR ? null : new ItemMeta();
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && damage == item.damage && Objects.equals(meta, item.meta);
	}

	public int hashCode() {
		return Objects.hash(type, amount, damage, meta);
	}

	/**
	 * Gives only the kind and display name, unlike Bukkit's ItemStack{...} form with amount and
	 * meta.
	 */
	public String toString() {
		return meta == null ? type.toString() : type + " " + meta.getDisplayName();
	}
}
