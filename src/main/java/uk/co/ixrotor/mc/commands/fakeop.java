/*
 * Handles /fakeop by sending the named online player two messages styled like a server op notice,
 * then confirming to the sender. It changes no permissions. With no name it replies with syntax
 * help, and a name with no exact match is reported as not found.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class fakeop implements CommandExecutor {
	//COmmand API
	Plugin instance;
		public fakeop(Plugin plugin) {
			this.instance = plugin;
		}
	
	Plugin plugin = instance;
	
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("fakeop")) {
				if(args.length == 0){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &e&lPlease input a valid username."));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &eSyntax /fakeop <NAME>"));
				}else{
					// getPlayerExact needs the full name, unlike the prefix matching of getPlayer.
					Player targetplayer=Bukkit.getPlayerExact(args[0]);
					if (targetplayer==null){
					   sender.sendMessage (ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &ePlayer could not be found."));
					}else{
						sender.sendMessage (ChatColor.translateAlternateColorCodes('&', "&7[&bG&eC&7] &eSending fake op message to "+args[0]));
						// Shows args[0] as the sender typed it.
						targetplayer.sendMessage (ChatColor.translateAlternateColorCodes('&', "&7&o[Server: opped "+args[0]+"&7&o]"));
						targetplayer.sendMessage (ChatColor.translateAlternateColorCodes('&', "&eYou are now op!"));
					
					}
				}
				// The usage, not-found and sent cases all return true, so Bukkit never adds its
				// own usage text for them.
				return true;
		} 
		// Only a label other than fakeop reaches this return false.
		return false;
	}
}
