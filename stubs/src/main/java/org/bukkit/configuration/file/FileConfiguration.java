// Stand-in for Bukkit's YAML config: dotted paths are nested sections, kept in a file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		reload();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public String getString(String path) {
		Map<String, Object> section = section(path, false);
		Object value = section == null ? null : section.get(key(path));
		if (value == null) value = defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		section(path, true).put(key(path), value);
	}

	public void save() {
		if (copyDefaults) defaults.forEach((path, value) -> section(path, true).putIfAbsent(key(path), value));
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			// Throws here, whereas Bukkit's saveConfig logs the failure and carries on.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Keeps the defaults added earlier, whereas Bukkit's reloadConfig loads a new configuration
	 * that drops defaults added in code.
	 */
	public void reload() {
		values = new LinkedHashMap<>();
		if (file.exists()) try (Reader in = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) values = loaded;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map) && create) section.put(keys[i], next = new LinkedHashMap<String, Object>());
			section = next instanceof Map ? (Map<String, Object>) next : null;
		}
		return section;
	}
}
