/*
 * Runs the kick command: no arguments gets the usage line, and a name that matches no online
 * player gets an error. Otherwise the player is kicked with a reason and the kick is broadcast,
 * with '&' colour codes translated in each message. It returns false only when the label is not
 * kick.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class kick implements CommandExecutor {
	//CommandAPI
	
	Plugin instance;
		public kick(Plugin plugin) {
			this.instance = plugin;
		}
	
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("kick")) {
			if(args.length==0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage /kick <PLAYER> [REASON]"));
				return true;
			}else if(Bukkit.getPlayer(args[0]) == null){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlayer not found."));
				return true;
			}else{
				String msg = "Kicked by an administrator.";
				// With more than one argument, every argument after the name is joined into the
				// reason, as ban joins it.
				if(args.length>1){
					StringBuilder builder = new StringBuilder();
					for(int i=1; i<args.length; i++){
						builder.append(args[i] + " ");
					}
					msg = builder.toString();
				}
				Bukkit.getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "Kicked for: "+msg));
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a"+args[0]+"&6 Has been kicked for: "+msg));
				return true;
			}
		} else {
			return false;
		}
	}
}
