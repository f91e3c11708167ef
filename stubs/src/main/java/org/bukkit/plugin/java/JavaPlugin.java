// Stand-in for Bukkit's JavaPlugin: its description, config.yml under plugins/<name>/, logger and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private FileConfiguration config;
	private Logger logger;

	public final void init(PluginDescriptionFile description) {
		this.description = description;
		// A plain named logger, so records lack the [name] prefix that Bukkit's plugin logger puts
		// before each message.
		logger = Logger.getLogger(description.getName());
		config = new FileConfiguration(new File("plugins/" + description.getName(), "config.yml"));
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public void reloadConfig() {
		config.reload();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
