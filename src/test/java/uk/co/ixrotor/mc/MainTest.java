/*
 * Drives the plug-in end to end through the stub server and checks the exact coloured messages
 * each sender receives. Before every test the config is deleted, the plug-in is enabled, Steve and
 * Alex join, and every message list is cleared. Input lines take the form "<sender> /<command>
 * args" or "join <name>". run() clears and returns the issuing sender's list, so an assertion sees
 * only that command's replies. The config file under plugins/GeckCore stays on disk between steps,
 * so tests write it by hand and read it back to check what the plug-in saved.
 */
package uk.co.ixrotor.mc;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	static final Path CONFIG = Paths.get("plugins/GeckCore/config.yml");
	/**
	 * The two default MOTD lines, already colour-translated, that a joining player receives first.
	 */
	static final List<String> MOTD = asList(c("&6Welcome to the server!"), c("&6Do &e/help&6 for help."));
	/**
	 * JUnit makes a new instance for each test method, so no server state carries over between
	 * tests, but the config file on disk does.
	 */
	Server server = new Server();
	Player steve, alex;

	static String c(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	@BeforeEach
	void start() throws Exception {
		// Deleting the file first makes enable write the defaults afresh instead of keeping a file
		// that an earlier test edited.
		Files.deleteIfExists(CONFIG);
		server.enable();
		server.run("join Steve");
		server.run("join Alex");
		steve = server.getPlayerExact("Steve");
		alex = server.getPlayerExact("Alex");
		// Clears the join greetings and MOTD, so each test sees only the messages it causes.
		steve.messages.clear();
		alex.messages.clear();
		server.console.messages.clear();
	}

	List<String> run(String line) throws Exception {
		// The first word must be console or the exact name of an online player, or the lookup
		// returns null.
		List<String> messages = line.startsWith("console") ? server.console.messages : server.getPlayerExact(line.split(" ")[0]).messages;
		messages.clear();
		server.run(line);
		return messages;
	}

	@Test
	void enableWritesDefaultsKeepsSetValuesAndLogs() throws Exception {
		String yml = new String(Files.readAllBytes(CONFIG), "UTF-8");
		assertTrue(yml.contains("Prefix: '&e[&aBroadcast&e]'") && yml.contains("Motd:"), yml);
		// Leaves only a changed prefix in the file, so the second enable must keep that value and
		// add back the other defaults.
		Files.write(CONFIG, "Defaults:\n  Broadcast:\n    Prefix: '[Mine]'\n".getBytes("UTF-8"));
		List<String> logs = new ArrayList<>();
		Logger.getLogger("GeckCore").addHandler(new Handler() {
			public void publish(LogRecord record) { logs.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		Server again = new Server();
		again.enable();
		again.disable();
		yml = new String(Files.readAllBytes(CONFIG), "UTF-8");
		assertTrue(yml.contains("Prefix: '[Mine]'") && yml.contains("ChatColour: '&e'") && yml.contains("Motd:"), yml);
		assertEquals(asList("GeckCorehas been enabled. V1.0", "GeckCorehas been disabled. V1.0"), logs);
	}

	@Test
	void joinGreetsEveryoneAndSendsMotd() throws Exception {
		server.run("join Sam");
		assertEquals(MOTD, server.getPlayerExact("Sam").messages.subList(0, 2));
		// Steve receives only the greeting, so the stock "joined the game" message does not reach
		// players.
		assertEquals(Collections.singletonList(c("&eWelcome Sam to the server!")), steve.messages);
	}

	@Test
	void broadcastAndItsPrefix() throws Exception {
		run("Steve /broadcast hi &call");
		// Words are joined with a space after each, so args {"hi","&call"} give "hi &call " with a
		// trailing space and &c translated.
		assertEquals(Collections.singletonList(c("&e[&aBroadcast&e] &ehi &call ")), alex.messages);
		// Only the first argument becomes the prefix ("ignored" is dropped), and the console gets
		// no reply.
		assertEquals(Collections.emptyList(), run("console /gc broadcastprefix &c[News] ignored"));
		assertTrue(new String(Files.readAllBytes(CONFIG), "UTF-8").contains("Prefix: '&c[News]'"));
		run("Steve /broadcast hi");
		// The console also receives broadcasts, so its first message shows the new prefix in use.
		assertEquals(c("&c[News] &ehi "), server.console.messages.get(0));
		assertEquals(asList(c("&7[&bG&eC&7] &e&lPlease input a message."), c("&7[&bG&eC&7] &eSyntax /broadcast <MSG>")), run("Steve /broadcast"));
		assertEquals(2, run("Steve /gc broadcastprefix").size());
	}

	@Test
	void gcInfoHelpHeavydAndUnknown() throws Exception {
		List<String> info = run("Steve /gc");
		assertEquals(c("&eVersion &7: 1.0"), info.get(1));
		assertEquals(c("&eDescription &7: Broadcasts, a join greeting with MOTD, fake op, kick and ban commands."), info.get(2));
		// The subcommand is matched ignoring case, so HELP gives the seven-line help.
		assertEquals(7, run("Steve /gc HELP").size());
		assertEquals(Collections.singletonList(c("&e&lBOOOOOOOOOOOOOOOOOOM")), run("Steve /gc heavyd"));
		assertEquals(Collections.singletonList("/gc [help|heavyd|reload|broadcastprefix <PREFIX>]"), run("Steve /gc nothing"));
	}

	@Test
	void reloadRereadsHandEditedConfig() throws Exception {
		// Motd here is a single string, and the expected result shows it split at "/n" into "one"
		// and "two".
		Files.write(CONFIG, "Defaults:\n  OnJoin:\n    Motd: one/ntwo\n".getBytes("UTF-8"));
		run("console /gc reload");
		// The reload notice is broadcast, so Alex receives it even though the console ran the
		// command.
		assertEquals(Collections.singletonList(c("&7[&bG&eC&7] &e&lReloading config for Geck Core")), alex.messages);
		assertEquals(asList("one", "two"), run("Steve /motd"));
	}

	@Test
	void motdSendsEachLine() throws Exception {
		assertEquals(MOTD, run("console /motd"));
	}

	@Test
	void fakeopAnswersWithoutUsage() throws Exception {
		assertEquals(Collections.singletonList(c("&7[&bG&eC&7] &eSending fake op message to Alex")), run("Steve /fakeop Alex"));
		assertEquals(asList(c("&7&o[Server: opped Alex&7&o]"), c("&eYou are now op!")), alex.messages);
		// Lowercase alex finds nobody, so fakeop looks players up by exact name, unlike kick.
		assertEquals(Collections.singletonList(c("&7[&bG&eC&7] &ePlayer could not be found.")), run("Steve /fakeop alex"));
		assertEquals(2, run("Steve /fakeop").size());
	}

	@Test
	void kickTakesPlayerOffline() throws Exception {
		// kick finds Alex from the lowercase name, yet the broadcast shows "alex" as typed.
		run("console /kick alex spam &cnow");
		assertNull(server.getPlayerExact("Alex"));
		assertEquals(Collections.singletonList(c("&aalex&6 Has been kicked for: spam &cnow ")), steve.messages);
		assertEquals(c("Alex was kicked: Kicked for: spam &cnow "), server.console.messages.get(0));
		server.run("join Alex");
		run("console /kick Alex");
		// Index 2, because Steve's list was not cleared: first the first kick's broadcast, then
		// Alex's rejoin greeting, then this broadcast.
		assertEquals(c("&aAlex&6 Has been kicked for: Kicked by an administrator."), steve.messages.get(2));
		assertEquals(Collections.singletonList(c("&cPlayer not found.")), run("console /kick Alex"));
		assertEquals(Collections.singletonList(c("&cUsage /kick <PLAYER> [REASON]")), run("console /kick"));
	}

	@Test
	void banKeepsPlayerOutUntilUnban() throws Exception {
		run("Steve /ban Al griefing");
		assertNull(server.getPlayerExact("Alex"));
		assertEquals(Collections.singletonList(c("&aAl&6 Has been banned for: griefing ")), steve.messages);
		// The ban must be stored under the full name Alex, because the typed "Al" would not match
		// "alex" even with case ignored.
		server.run("join alex");
		assertNull(server.getPlayerExact("alex"));
		assertEquals(Collections.singletonList(c("&cPlayer not found.")), run("Steve /ban Alex"));
		assertEquals(Collections.singletonList(c("&cUsage /ban <PLAYER> [REASON]")), run("Steve /ban"));
		run("Steve /unban Alex");
		// Index 0, because run() cleared Steve's list just before this command.
		assertEquals(c("&aAlex&6 Has been unbanned."), steve.messages.get(0));
		server.run("join Alex");
		assertEquals(MOTD, server.getPlayerExact("Alex").messages.subList(0, 2));
		assertEquals(Collections.singletonList(c("&cPlayer is not banned.")), run("Steve /unban Alex"));
		assertEquals(Collections.singletonList(c("&cUsage /unban <PLAYER>")), run("Steve /unban"));
	}
}
