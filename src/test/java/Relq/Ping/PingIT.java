/*
 * Runs the stub proxy once with the players Steve (ping 42) and SpigotMC (ping 7), feeds it six
 * command lines through standard input and keeps everything printed. The tests then check the
 * registered commands or search that captured text for the expected chat lines.
 */
package Relq.Ping;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.PluginManager;

public class PingIT {

	static String prefix = "§8▎ §aP§7i§an§7g §8▏ ";
	static String out;

	@BeforeClass
	public static void start() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("Steve: /ping\nSteve: /globalping\nSpigotMC: /globalping\n/globalping SpigotMC\n/globalping Nobody\n/globalping Steve\n".getBytes("UTF-8")));
		// The stream uses UTF-8 so that the § and box characters in the prefix match when the text
		// is read back.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		BungeeCord.main(new String[] { "target", "Steve=42", "SpigotMC=7" });
		// main returns only after every input line has been dispatched, so the captured text is
		// complete here.
		out = bytes.toString("UTF-8");
	}

	@Test
	public void loadsAndRegistersBothCommands() {
		PluginManager pm = BungeeCord.getInstance().getPluginManager();
		assertNotNull(pm.getPlugin("Ping"));
		assertEquals(2, pm.getCommands().size());
	}

	@Test
	public void pingPointsToGlobalping() {
		assertTrue(out.contains("Steve: " + prefix + "§7Please use the §a/globalping §7command!"));
	}

	@Test
	public void globalpingTellsEachPlayerTheirOwnPing() {
		assertTrue(out.contains("Steve: " + prefix + "§aPong!\nSteve: " + prefix + "§aCalculating your ping, un momento por favor...\nSteve: " + prefix + "§aYour latency (ping) is: 42"));
		assertTrue(out.contains("SpigotMC: " + prefix + "§aYour latency (ping) is: 7"));
	}

	@Test
	public void consoleLooksUpOnlyAnOnlineSpigotMC() {
		// The reported latency must be one of these fixed values rather than SpigotMC's stub ping
		// of 7, and the two console lines must end the output.
		assertTrue(out.matches("(?s).*\nConsole: " + prefix + "§aSpigotMC's latency \\(ping\\) is: (100|120|130|99|90|150|170|89|300|250|133|143|230|190|155|144|172|174|80|66|70|50|98)\nConsole: " + prefix + "§cToo many arguments!\n"));
	}

}
