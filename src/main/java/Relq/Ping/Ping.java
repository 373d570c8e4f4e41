/*
 * Handles the "ping" command by pointing player senders to /globalping instead. Non-player senders
 * get no reply, and neither do players who pass any argument.
 */
package Relq.Ping;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;

public class Ping extends Command implements Listener {

	public Ping() {
		super("ping");
	}

	List<String> fakeping = new ArrayList<>();

	@SuppressWarnings("null")
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			// Only the no-argument form sends the redirect message.
			if (args.length == 0) {
				p.sendMessage(Main.prefix + "§7Please use the §a/globalping §7command!");
			}
		}
	}

}
