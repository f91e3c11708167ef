// Stand-in for Bukkit's name ban list: each banned name, ignoring case, with its reason.
package org.bukkit;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class BanList {
	public enum Type { NAME }

	final Map<String, String> reasons = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Expiry and source are ignored.
	 */
	public void addBan(String target, String reason, Date expires, String source) {
		reasons.put(target, reason);
	}

	public boolean isBanned(String target) {
		return reasons.containsKey(target);
	}

	public void pardon(String target) {
		reasons.remove(target);
	}
}
