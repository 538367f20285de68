// Stand-in for the Minecraft server that loads the plug-in (not a real server): it reads plugin.yml,
// enables the plug-in, runs its commands, events and delayed tasks, and takes the start command's
// lines from standard input (see README.md). It does the plug-in manager's and scheduler's work itself.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	public final Map<String, Command> commands = new HashMap<String, Command>();
	final Set<Player> online = new LinkedHashSet<Player>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long clock;
	private final CommandSender console;
	public final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = message -> out.println("[console] " + message);
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (String name : declared.keySet()) {
			Map<String, Object> settings = declared.get(name) == null ? new HashMap<String, Object>() : declared.get(name);
			Command command = new Command(settings.get("usage") == null ? "/" + name : (String) settings.get("usage"));
			commands.put(name, command);
			if (settings.get("aliases") != null) {
				for (String alias : (List<String>) settings.get("aliases")) {
					commands.put(alias, command);
				}
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		out.println(description.get("name") + " " + description.get("version") + " enabled");
	}

	/**
	 * Both getPluginManager and getScheduler return this server itself, whereas Bukkit returns
	 * separate PluginManager and BukkitScheduler objects.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here; Bukkit also registers non-public @EventHandler
		// methods declared on the listener class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/**
	 * Returns no task id, unlike Bukkit, which returns an int; since tasks is keyed by the
	 * Runnable, scheduling the same Runnable again replaces its pending run instead of adding a
	 * second one.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, clock + delay);
	}

	/** Hands the event to each handler whose parameter takes it; one that throws is logged. */
	<T extends PlayerEvent> T callEvent(T event) {
		// Handlers run in registration order with no regard to EventPriority or ignoreCancelled,
		// which Bukkit honours.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName() + ": " + e.getCause());
				}
			}
		}
		return event;
	}

	void dispatch(CommandSender sender, String label, String[] args) {
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.executor.onCommand(sender, command, label, args)) {
			sender.sendMessage(command.usage);
		}
	}

	/** Moves the clock on one tick at a time, running each task once it is due. */
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			clock++;
			for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
				if (task.getValue() <= clock) {
					tasks.remove(task.getKey());
					task.getKey().run();
				}
			}
		}
	}

	/** Carries out one line of the start command. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			online.add(player);
			callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit")) {
			callEvent(new PlayerQuitEvent(players.get(words[1])));
			online.remove(players.get(words[1]));
		} else if (words[0].equals("wait")) {
			tick(Integer.parseInt(words[1]));
		} else if (words[1].startsWith("/")) {
			dispatch(words[0].equals("console") ? console : players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			Player player = players.get(words[0]);
			if (words[1].equals("slot")) {
				player.getInventory().heldSlot = Integer.parseInt(words[2]);
			} else if (words[1].equals("right") || words[1].equals("left")) {
				Action action = words[1].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
				out.println("cancelled: " + callEvent(new PlayerInteractEvent(player, action)).isCancelled());
			} else if (words[1].equals("inv")) {
				out.println("cancelled: " + callEvent(new InventoryClickEvent(player)).isCancelled());
			} else if (words[1].equals("look")) {
				List<String> unseen = new ArrayList<String>();
				for (Player other : online) {
					if (!player.canSee(other)) {
						unseen.add(other.getName());
					}
				}
				out.println(player.getName() + ": hand " + player.getItemInHand() + ", flight " + player.getAllowFlight()
						+ ", effects " + player.effects.values() + ", cannot see " + unseen);
			} else {
				throw new IllegalArgumentException();
			}
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot read: " + line);
			}
		}
	}
}
