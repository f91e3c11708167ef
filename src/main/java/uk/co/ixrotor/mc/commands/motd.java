/*
 * Handles /motd by sending the sender the join MOTD from the plugin config. It splits on the
 * literal "/n" and sends one colour-translated message per segment, as the join handler does.
 */
package uk.co.ixrotor.mc.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class motd implements CommandExecutor {
	//COmmand API
	Plugin instance;
		public motd(Plugin plugin) {
			this.instance = plugin;
		}
	
	Plugin plugin = instance;
	
	//Command
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (label.equalsIgnoreCase("motd")) {
			String motd = instance.getConfig().getString("Defaults.OnJoin.Motd");
			// The config is read on each call, so a /gc reload shows at once.
			for(int i=0; i<motd.split("/n").length; i++){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', motd.split("/n")[i]));
			}
			return true;
			} else {
        
        // Only a label other than motd returns false.
        return false;
      }
	}
}
