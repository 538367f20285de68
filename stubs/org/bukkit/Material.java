// Stand-in for the Bukkit API's Material (not the real API): the kinds of item the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STICK, BLAZE_ROD, SUGAR
}
