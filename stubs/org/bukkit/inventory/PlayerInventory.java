// Stand-in for the Bukkit API's PlayerInventory (not the real API): 36 slots and the held hotbar slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	public int heldSlot;

	public ItemStack getItem(int slot) {
		return items[slot] == null ? new ItemStack(Material.AIR, 0, (short) 0) : items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Takes out, for each stack given, the first slot holding one equal to it. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			for (int slot = 0; slot < items.length; slot++) {
				if (stack.equals(items[slot])) {
					items[slot] = null;
					break;
				}
			}
		}
	}
}
