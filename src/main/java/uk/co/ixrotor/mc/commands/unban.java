/*
 * Runs the unban command on the server's name ban list: no arguments gets the usage line, and a
 * name that is not banned gets an error. Otherwise the name is pardoned and the unban is
 * broadcast. The check goes by the typed name, so no online player is needed, and it returns false
 * only when the label is not unban.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class unban implements CommandExecutor {
	//CommandAPI
	
	Plugin instance;
		public unban(Plugin plugin) {
			this.instance = plugin;
		}
	
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("unban")) {
			if(args.length==0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage /unban <PLAYER>"));
				return true;
			}else if(!Bukkit.getBanList(BanList.Type.NAME).isBanned(args[0])){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlayer is not banned."));
				return true;
			}else{
				// Lifts the name ban that /ban set, so the name can join again.
				Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a"+args[0]+"&6 Has been unbanned."));
				return true;
			}
		} else {
			return false;
		}
	}
}
