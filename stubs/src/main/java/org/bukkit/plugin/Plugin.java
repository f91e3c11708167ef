// Stand-in for Bukkit's plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Declares only a few of the methods in Bukkit's Plugin interface.
 */
public interface Plugin {
	FileConfiguration getConfig();

	PluginDescriptionFile getDescription();

	void saveConfig();

	void reloadConfig();
}
