// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names and runs console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	final BanList bans = new BanList();
	public final CommandSender console = new CommandSender("console");
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) server.run(line);
		server.disable();
	}

	public void enable() throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		description.getCommands().forEach((name, entry) -> commands.put(name, new Command(String.valueOf(entry.get("usage")))));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words.length == 2 && words[0].equals("join")) join(words[1]);
		else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : getPlayerExact(words[0]);
			String label = words[1].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (sender == null) console.sendMessage(words[0] + " is not online.");
			else if (command == null) sender.sendMessage("Unknown command.");
			else command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		} else if (!line.trim().isEmpty()) console.sendMessage("Unknown line: " + line);
	}

	private void join(String name) throws ReflectiveOperationException {
		if (bans.isBanned(name)) {
			console.sendMessage(name + " is banned: " + bans.reasons.get(name));
			return;
		}
		Player player = new Player(name);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
	}

	/**
	 * Only removes the player and echoes the message to the console, whereas Bukkit shows the
	 * message to the kicked player.
	 */
	public void kick(Player player, String message) {
		players.remove(player.getName());
		console.sendMessage(player.getName() + " was kicked: " + message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Player getPlayer(String name) {
		return players.values().stream().filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase())).min(Comparator.comparingInt(player -> player.getName().length())).orElse(null);
	}

	/**
	 * Case-sensitive here, unlike Bukkit's getPlayerExact, which ignores case, so "alex" does not
	 * find Alex.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public void broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}
}
