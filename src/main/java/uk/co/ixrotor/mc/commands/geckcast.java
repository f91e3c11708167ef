/*
 * Handles /broadcast by joining all arguments into one message and sending it to every player. The
 * configured prefix and colour go in front. Both are read from the plugin config on each call, so
 * a /gc reload or a new prefix takes effect at once.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

//Broadcast command

public class geckcast implements CommandExecutor {
	//COmmand API
	Plugin instance;
		public geckcast(Plugin plugin) {
			this.instance = plugin;
		}
	
	Plugin plugin = instance;
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("broadcast")) {
			if(args.length > 0){
				StringBuilder builder = new StringBuilder();
				 
				// Each word gets a trailing space, so "/broadcast hi all" gives "hi all ".
				for(int i = 0; i < args.length; i++) {
          		builder.append(args[i] + " ");
          		}

        		String msg = builder.toString();
				// Colours are translated after joining, so & codes in the message and in the
				// config both work; the defaults give "&e[&aBroadcast&e] &ehi all ".
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Defaults.Broadcast.Prefix")+" "+instance.getConfig().getString("Defaults.Broadcast.ChatColour")+msg));
				return true;
			} else {
        		// With no arguments it sends syntax help and returns true.
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &e&lPlease input a message."));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &eSyntax /broadcast <MSG>"));
        		return true;
      } 
		}
		return false;
	}
}
