/*
 * Answers a fixed set of player commands with canned chat text, plus a flight toggle. The plugin
 * hands itself to the constructor. Each call compares the typed label, ignoring case, against each
 * known name in turn and sends the matching reply.
 */
package VeldeVan;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	Main plugin;

	public Commands(Main passedPlugin) {
		plugin = passedPlugin;
	}

	/**
	 * Non-player senders, such as the console, skip every branch and get no reply, and so do
	 * labels that match none of the names.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (commandLabel.equalsIgnoreCase("pl")) {
				player.sendMessage("§8[§9Hub§8] §rPlugins (0): §aYou don't need the plugins");
			}
			if (commandLabel.equalsIgnoreCase("website")) {
				player.sendMessage("§8[§9Hub§8]§bWebsite: §eWww.ExampleNetwork.example");
			}
			if (commandLabel.equalsIgnoreCase("fly")) {
				if (player.hasPermission("hub.fly")) {
					// Flips the current allow-flight flag, then reads it back so the message
					// reports the new state. Players without hub.fly get no message at all.
					player.setAllowFlight(!player.getAllowFlight());
					player.sendMessage("§8[§9Hub§8] §aFlying has been "+((player.getAllowFlight()) ? "enabled" : "disabled"));
				}
			}
			if (commandLabel.equalsIgnoreCase("rules")) {
				player.sendMessage("§b--------- Rules -----------\n" + "[1] No Advertising\n"+ 
						"[2] Dont Abuse Glitches\n"+ "[3] No Caps/Spam\n"+ 
						"[4] No Racist/Sexist Comments\n"+ "[5] No Mods/Hacked clients\n"+ "[6] No Swearing\n"+  "--------------------------");
			}
			// Help and info send the same text.
			if (commandLabel.equalsIgnoreCase("Help")) {
				player.sendMessage("§8[§9Hub§8] §6Help + Info§e\n" + "Website:§6Www.ExampleNetwork.example");
			}
			if (commandLabel.equalsIgnoreCase("info")) {
				player.sendMessage("§8[§9Hub§8] §6Help + Info§e\n" + "Website:§6Www.ExampleNetwork.example");
			}
			// Version and ? both answer with a no-permission message instead of any version data.
			if (commandLabel.equalsIgnoreCase("version")) {
				player.sendMessage("§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			}
			if (commandLabel.equalsIgnoreCase("?")) {
				player.sendMessage("§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			}
			if (commandLabel.equalsIgnoreCase("Donations")) {
				player.sendMessage("§8[§0Hub§8] §r Donation command : §3/buy");
			}
		}
		// Returns true on every path, so Bukkit sends no usage text after the reply.
		return true;
	}
}
