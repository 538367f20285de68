/*
 * Enables the plug-in: registers Hide and Speed as event listeners, then gives all seven command
 * names in the loop one shared Commands executor.
 */
package VeldeVan;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Hide(this), this);
		getServer().getPluginManager().registerEvents(new Speed(this), this);
		Commands commands = new Commands(this);
		for (String name : new String[] { "pl", "website", "fly", "rules", "help", "version", "donations" }) {
			getCommand(name).setExecutor(commands);
		}
	}
}
