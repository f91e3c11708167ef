/*
 * Handles /ban by looking up an online player from the first argument. It adds a permanent name
 * ban, kicks that player and broadcasts the ban. Further arguments form the reason, a bare name
 * uses a fixed reason, and no arguments prints usage. A name that matches no online player is
 * reported as not found, so players who are offline cannot be banned here.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ban implements CommandExecutor {
	//CommandAPI
	
	Plugin instance;
		public ban(Plugin plugin) {
			this.instance = plugin;
		}
	
	Plugin plugin = instance;
	
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("ban")) {
			// Two or more arguments: the reason is args[1..] joined with a trailing space, so
			// "/ban Steve grief again" gives "grief again ".
			if(args.length>1){
				// Bukkit.getPlayer can match an online name by prefix, so the ban uses the found
				// player's name while the broadcast shows args[0] as typed.
				if(Bukkit.getPlayer(args[0]) == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlayer not found."));
					return true;
				}else{
					StringBuilder builder = new StringBuilder();
					for(int i=1; i<args.length; i++){
						builder.append(args[i] + " ");
					}
					String msg = builder.toString();
					
					// The ban is keyed by the found player's full name. A null expiry makes it permanent,
					// and the sender's name is recorded as the source.
					Bukkit.getBanList(BanList.Type.NAME).addBan(Bukkit.getPlayer(args[0]).getName(), ChatColor.translateAlternateColorCodes('&', msg), null, sender.getName());
					// The kick follows the ban, so the player cannot rejoin before the ban is in
					// place.
					Bukkit.getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "Banned for: "+msg));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a"+args[0]+"&6 Has been banned for: "+msg));
					return true;
				}
			}else if(args.length==1){
				if(Bukkit.getPlayer(args[0]) == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlayer not found."));
					return true;
				}else{
					Bukkit.getBanList(BanList.Type.NAME).addBan(Bukkit.getPlayer(args[0]).getName(), "Banned by an administrator.", null, sender.getName());
					Bukkit.getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "Banned by an administrator."));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a"+args[0]+"&6 Has been banned for: &6Banned by an administrator. "));
					return true;
				}
			}else{
				// Returns true so Bukkit does not also print the command's own usage text.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage /ban <PLAYER> [REASON]"));
				return true;
			}
      } else {
        
        // Only a label other than ban gets here.
        return false;
      }
	}
}
