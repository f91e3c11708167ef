// Stand-in for Bukkit's online player: a command sender that can be kicked.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) {
		super(name);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}
}
