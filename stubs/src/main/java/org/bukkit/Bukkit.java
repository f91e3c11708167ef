// Stand-in for Bukkit's static entry point: hands each call to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static BanList getBanList(BanList.Type type) {
		return server.bans;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
