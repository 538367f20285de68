// Stand-in for the Bukkit API's ChatColor (not the real API): each color reads as § and its code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GRAY('7'), RED('c'), DARK_GRAY('8'), DARK_RED('4'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}
