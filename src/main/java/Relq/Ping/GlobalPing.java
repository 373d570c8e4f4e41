/*
 * Registers a "globalping" command that reports latency with the shared prefix from Main. A player
 * running it with no arguments gets their own ping from the proxy. A non-player sender such as the
 * console can pass one name to look up an online player. A reply is only produced when that player
 * has one fixed name, and the value shown is then picked at random from a hard-coded list.
 */
package Relq.Ping;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;

public class GlobalPing extends Command implements Listener {

	public GlobalPing() {
		super("globalping");
	}

	List<String> Ping = new ArrayList<>();

	@SuppressWarnings("null")
	public void execute(CommandSender sender, String[] args) {
		// Players get a reply only with zero arguments, and the name-lookup branch below is
		// reached only by non-player senders.
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			if (args.length == 0) {
				p.sendMessage(Main.prefix + "§aPong!");
				p.sendMessage(Main.prefix + "§aCalculating your ping, un momento por favor...");
				// getPing returns the latency value the proxy holds for this player's connection.
				p.sendMessage(Main.prefix + "§aYour latency (ping) is: " + p.getPing());
			}
		} else if (args.length == 1) {
			// getPlayer returns null when no online player has this exact name.
			ProxiedPlayer target = BungeeCord.getInstance().getPlayer(args[0]);

			if (target != null) {
				// Any other online player produces no message at all.
				if (target.getName().equals("SpigotMC")) {
					List<String> ping = new ArrayList<String>();
					ping.add("100");
					ping.add("120");
					ping.add("130");
					ping.add("99");
					ping.add("90");
					ping.add("150");
					ping.add("170");
					ping.add("89");
					ping.add("300");
					ping.add("250");
					ping.add("133");
					ping.add("143");
					ping.add("90");
					ping.add("230");
					ping.add("190");
					ping.add("170");
					ping.add("155");
					ping.add("144");
					ping.add("172");
					ping.add("130");
					ping.add("174");
					ping.add("80");
					ping.add("100");
					ping.add("66");
					ping.add("70");
					ping.add("300");
					ping.add("50");
					ping.add("89");
					ping.add("98");
					Random rnd = new Random();
					// nextInt(size) yields an index from 0 to 28 for these 29 entries, so repeated
					// values such as "90" are twice as likely to be picked.
					String s = ping.get(rnd.nextInt(ping.size()));
					sender.sendMessage(Main.prefix + "§a" + target.getName() + "'s latency (ping) is: " + s);
				}

			} else {
				// This message is sent when no online player matched the given name.
				sender.sendMessage(Main.prefix + "§cToo many arguments!");
			}
		}
	}

}
