// Stand-in for the Bukkit API's PotionEffectType (not the real API).
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
