/*
 * Base for packet handlers matched by class: each hook resolves its packet class from its name
 * once, and the reader calls handle only for matching packets.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;

public abstract class PacketHook {

	/**
	 * Shared by every hook and read on each incoming packet by PacketReadHandler.
	 */
	private static String[] keys;

	static {
		if (PacketHook.getKeys() != null) {
			PacketHook.setKeys(new String[5]);
		}
	}

	protected final Core core;
	private final String name;
	protected final Class type;

	public PacketHook(Core core, String name) {
		this.core = core;
		this.name = name;
		// The version check chooses the lookup method; either way the resolved class stays fixed
		// for this hook.
		this.type = VersionCheck.isSupported(ConfigKey.USE_MODERN_LOOKUP) ? ReflectionHelper.forName(name)
				: ReflectionHelper.loadByName(name);

		if (Core.getPacketKeys() != null) {
			PacketHook.setKeys(new String[5]);
		}
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}

	public abstract void handle(Player player, Object packet);

	public static void setKeys(String[] keys) {
		PacketHook.keys = keys;
	}

	public static String[] getKeys() {
		return keys;
	}
}
