// A stand-in for the proxy: it loads the plug-ins in a folder, puts players online and runs the commands read from standard input.
package net.md_5.bungee;

import static org.mockito.Mockito.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public abstract class BungeeCord extends ProxyServer {

	static BungeeCord instance;
	Map<String, ProxiedPlayer> players = new HashMap<>();
	PluginManager pm = new PluginManager(this);
	ProxyConfig config = mock(ProxyConfig.class);

	public static BungeeCord getInstance() {
		return instance;
	}

	public PluginManager getPluginManager() {
		return pm;
	}

	public ProxiedPlayer getPlayer(String name) {
		return players.get(name);
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public ProxyConfig getConfig() {
		return config;
	}

	static <T> T sender(Class<T> type, String name, int ping) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (m.getName().equals("sendMessage")) {
				System.out.println(name + ": " + a[0]);
			}
			return m.getName().equals("getName") ? name : m.getName().equals("getPing") ? (Object) ping : null;
		}));
	}

	/**
	 * Unlike the real proxy's main, which starts a network server, this treats later arguments as
	 * name=ping players and dispatches each input line as a command, sent by the player named
	 * before ": /", or else by the console.
	 */
	public static void main(String[] args) throws Exception {
		instance = mock(BungeeCord.class, withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS));
		ProxyServer.setInstance(instance);
		for (int i = 1; i < args.length; i++) {
			String[] player = args[i].split("=");
			instance.players.put(player[0], sender(ProxiedPlayer.class, player[0], Integer.parseInt(player[1])));
		}
		instance.pm.detectPlugins(new File(args[0]));
		instance.pm.loadPlugins();
		instance.pm.enablePlugins();
		CommandSender console = sender(CommandSender.class, "Console", 0);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender player = instance.getPlayer(line.split(": /")[0]);
			instance.pm.dispatchCommand(player != null ? player : console, line.substring(line.indexOf('/') + 1));
		}
	}

}
