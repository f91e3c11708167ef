/*
 * Serves as the plugin's entry point. On enable it writes the default broadcast and join settings
 * into the config and binds seven command executors. Each executor gets this plugin so it reads
 * and writes the same config. The plugin then registers itself to hear player joins. On join it
 * reads the join message and MOTD from that config, so loadConfiguration must run before any join
 * or command uses these keys.
 */
package uk.co.ixrotor.mc;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.ixrotor.mc.commands.ban;
import uk.co.ixrotor.mc.commands.fakeop;
import uk.co.ixrotor.mc.commands.geckcast;
import uk.co.ixrotor.mc.commands.geckcore;
import uk.co.ixrotor.mc.commands.kick;
import uk.co.ixrotor.mc.commands.motd;
import uk.co.ixrotor.mc.commands.unban;

public class Main extends JavaPlugin implements Listener {
	
	
	//load config
		public void loadConfiguration(){
			//Broadcast
				getConfig().addDefault("Defaults.Broadcast.Prefix", "&e[&aBroadcast&e]");
				getConfig().addDefault("Defaults.Broadcast.ChatColour", "&e");
			//Join
				getConfig().addDefault("Defaults.OnJoin.Message", "&eWelcome {USER} to the server!");
				// The literal "/n" is the line separator that both the join handler and the motd
				// command split on, so this default shows as two chat lines.
				getConfig().addDefault("Defaults.OnJoin.Motd", "&6Welcome to the server!/n&6Do &e/help&6 for help.");
			// copyDefaults(true) merges the defaults into the live config, so saveConfig writes
			// any missing keys to disk and keeps values that are already set.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		
	@Override
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		// Runs before the executors are bound, so their first reads find the keys.
		loadConfiguration();
		
		logger.info(pdfFile.getName() + "has been enabled. V" + pdfFile.getVersion());
		
		//Commands
			getCommand("broadcast").setExecutor(new geckcast(this));
			getCommand("gc").setExecutor(new geckcore(this));
			getCommand("fakeop").setExecutor(new fakeop(this));
			getCommand("motd").setExecutor(new motd(this));
			getCommand("kick").setExecutor(new kick(this));
			getCommand("ban").setExecutor(new ban(this));
			getCommand("unban").setExecutor(new unban(this));
		
		//Events
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		logger.info(pdfFile.getName() + "has been disabled. V" + pdfFile.getVersion());
	}
	
	//Join event
		@EventHandler
		public void onPlayerJoin(PlayerJoinEvent e){
			Player player = e.getPlayer();
			//join message
				String message = this.getConfig().getString("Defaults.OnJoin.Message");
				// Every {USER} is replaced, so the default becomes "&eWelcome Steve to the
				// server!" for Steve.
				message = message.replace("{USER}", player.getName());
				// Replaces the server's usual join broadcast, with & codes turned into colours.
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', message));
			//MOTD
				String motd = this.getConfig().getString("Defaults.OnJoin.Motd");
				// Each "/n" segment goes to the joining player as a separate message; for example,
				// "&6A/n&6B" sends two messages.
				for(int i=0; i<motd.split("/n").length; i++){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', motd.split("/n")[i]));
				}
		}
}
