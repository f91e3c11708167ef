/*
 * Handles /gc, with the first argument choosing a subcommand case-insensitively. No argument shows
 * the version and description from the plugin descriptor. help lists commands, and heavyd prints
 * one line. reload re-reads the config from disk, and broadcastprefix stores a new broadcast
 * prefix. This is the same config that geckcast and the join handler read, so changes show on
 * their next use.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class geckcore implements CommandExecutor {
	//COmmand API
	Plugin instance;
		public geckcore(Plugin plugin) {
			this.instance = plugin;
		}
		
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("gc")) {
			// The descriptor is used only by the no-argument branch.
			PluginDescriptionFile pdfFile = instance.getDescription();
				if(args.length==0){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eVersion &7: "+pdfFile.getVersion()));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eDescription &7: "+pdfFile.getDescription()));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eDo &a/gc help &efor help"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-"));
					
					return true;
				}else if(args[0].equalsIgnoreCase("help")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/gc help &7: &e Gets a list of commands"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/gc heavyd &7: &e BOOOOOOOOOOOOOM"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/Broadcast &7: &e Broadcasts a message to everyone on the server."));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/gc reload &7: &e Reloads GC config."));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/fakeop &7: &e Sends a message to player saying they have been opped."));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-&7-&b-"));
					
					return true;
				}else if(args[0].equalsIgnoreCase("heavyd")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lBOOOOOOOOOOOOOOOOOOM"));
					return true;
				}else if(args[0].equalsIgnoreCase("reload")){
					// Every online player sees this notice, then reloadConfig replaces the
					// in-memory config with the file contents.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &e&lReloading config for Geck Core"));
					instance.reloadConfig();
					return true;
				}else if(args[0].equalsIgnoreCase("broadcastprefix")){
					if(args.length==1){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &e&lPlease input a valid prefix."));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &eSyntax /gc broadcastprefix <PREFIX> (Supports & color codes!)"));
						// With no prefix given it only prints help and saves the current config
						// unchanged.
						instance.saveConfig();
						return true;
					}else{
						// Only args[1] is stored and later words are dropped, so "/gc
						// broadcastprefix &c[News] x" stores "&c[News]"; & codes are kept raw and
						// translated when broadcast.
						instance.getConfig().set("Defaults.Broadcast.Prefix", args[1]);
						// Saving writes the new prefix to disk, so it survives a later reload.
						instance.saveConfig();
						return true;
					}
				}
      } else {
        
        return false;
      }
	// An unknown subcommand falls through to false, so Bukkit shows the usage for gc.
	return false;
	}
}
