/*
 * Plugin entry point that registers both commands when the proxy enables it. Its static prefix is
 * prepended to every message the two commands send.
 */
package Relq.Ping;

import java.util.HashMap;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class Main extends Plugin {

	public static boolean updateAvailable;
	public static boolean isMntc = false;
	/**
	 * Taken from the proxy singleton when the plugin object is constructed, before onEnable uses
	 * it.
	 */
	PluginManager pm = BungeeCord.getInstance().getPluginManager();
	public static String prefix = "§8▎ §aP§7i§an§7g §8▏ ";
	public static HashMap<String, String> replys = new HashMap<>();
	
	public void onEnable() {

		this.pm.registerCommand(this, new Ping());
		this.pm.registerCommand(this, new GlobalPing());
	}
    
}
