/*
 * Drives the plug-in end to end: type builds a Server on a byte buffer, feeds it lines such as
 * join, slot, right, wait and look, and returns the whole transcript. Tests check that text for
 * chat replies, the 'cancelled:' line printed after each click, and look summaries of held item,
 * flight, effects and unseen players.
 */
package VeldeVan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Each test types the start command's lines into the stand-in server, which loads the plug-in from plugin.yml. */
class HubTest {

	/**
	 * The buffer is read only after the last line, so the text opens with the 'Hub 1.0 enabled'
	 * line from the Server constructor and then holds every output in order.
	 */
	static String type(String... lines) throws ReflectiveOperationException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		assertTrue(server.plugin instanceof Main);
		for (String line : lines) {
			server.run(line);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Limit -1 keeps trailing empty pieces, so pieces minus one counts matches even at the very
	 * end; part is a regex, hence escaped brackets in callers. Example: "a[x]b[x]" gives a, b and
	 * an empty piece, so 3 - 1 = 2.
	 */
	static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	void joiningPlayerGetsStickAndSugar() throws ReflectiveOperationException {
		// Slot 0 is held from the start, so the first look sees the stick; slot 2 is where the
		// sugar sits.
		String out = type("join ann", "ann look", "ann slot 2", "ann look");
		assertTrue(out.startsWith("Hub 1.0 enabled"));
		assertTrue(out.contains("ann: hand STICK §aPlayers >> Enabled§7 (Right Click),"));
		assertTrue(out.contains("ann: hand SUGAR §aSpeed Boost >> Disabled§7 (Right Click),"));
	}

	@Test
	void textCommandsAnswerWhateverTheCase() throws ReflectiveOperationException {
		// Lookup lowercases the label, so /PL and /Donations reach their commands just as
		// lower-case names do.
		String out = type("join ann", "ann /PL", "ann /website", "ann /rules", "ann /help", "ann /INFO", "ann /version",
				"ann /?", "ann /Donations");
		assertTrue(out.contains("[ann] §8[§9Hub§8] §rPlugins (0)"));
		assertTrue(out.contains("[ann] §8[§9Hub§8]§bWebsite: §eWww.ExampleNetwork.example"));
		assertTrue(out.contains("[ann] §b--------- Rules -----------\n[1] No Advertising"));
		assertEquals(2, count(out, "\\[ann\\] §8\\[§9Hub§8\\] §6Help \\+ Info"));
		assertEquals(2, count(out, "\\[ann\\] §cI'm sorry, but you do not have permission"));
		assertTrue(out.contains("[ann] §8[§0Hub§8] §r Donation command : §3/buy"));
	}

	@Test
	void flyTogglesWithPermission() throws ReflectiveOperationException {
		// Words after the name in a join line become permissions; each /fly flips flight, and the
		// look after it shows the new state.
		String out = type("join ann hub.fly", "ann /fly", "ann look", "ann /fly", "ann look");
		assertTrue(out.contains("[ann] §8[§9Hub§8] §aFlying has been enabled\nann: hand STICK §aPlayers >> Enabled§7 (Right Click), flight true"));
		assertTrue(out.contains("[ann] §8[§9Hub§8] §aFlying has been disabled\nann: hand STICK §aPlayers >> Enabled§7 (Right Click), flight false"));
	}

	@Test
	void flyWithoutPermissionDoesNothing() throws ReflectiveOperationException {
		String out = type("join bob", "bob /fly", "bob look");
		// Without hub.fly no message reaches bob at all, not even a refusal.
		assertFalse(out.contains("[bob]"));
		assertTrue(out.contains("flight false"));
	}

	@Test
	void consoleGetsNoReply() throws ReflectiveOperationException {
		// Console output is prefixed [console], so its absence means these commands answer no
		// non-player.
		assertFalse(type("console /pl", "console /help").contains("[console]"));
	}

	static final String STICK = "hand STICK §aPlayers >> Enabled§7 (Right Click), ";
	static final String ROD = "hand BLAZE_ROD §cPlayers >> Disabled§7 (Right Click), ";

	@Test
	void stickHidesAndShowsPlayersWithCooldown() throws ReflectiveOperationException {
		// Trace: the first right click hides bob and swaps in the rod; the second, at once, is
		// cancelled silently; after 100 ticks the third shows bob again; the fourth, at once, is
		// cancelled with a wait message.
		String out = type("join ann", "join bob", "ann right", "ann look", "ann right", "wait 100", "ann right", "ann look",
				"ann right");
		assertTrue(out.contains("[ann] §8[§9Hub§8] §7Players are no longer visible!\ncancelled: false\nann: " + ROD
				+ "flight false, effects [], cannot see [bob]\ncancelled: true\n[ann] §8[§9Hub§8] §7Players are now visible!"));
		assertTrue(out.endsWith("ann: " + STICK + "flight false, effects [], cannot see []\n[ann] §8[§4§lBLITZ§8] §7Please wait "
				+ "§e5 seconds §7to turn off player visibility.\ncancelled: true\n"));
	}

	@Test
	void hideModHolderStillSeesEveryone() throws ReflectiveOperationException {
		assertTrue(type("join mod hide.mod", "join bob", "mod right", "mod look").endsWith("mod: " + ROD + "flight false, effects [], cannot see []\n"));
	}

	@Test
	void leftClickDoesNothing() throws ReflectiveOperationException {
		assertTrue(type("join ann", "join bob", "ann left", "ann look").endsWith("enabled\ncancelled: false\nann: " + STICK + "flight false, effects [], cannot see []\n"));
		// Slot 4 is empty, so the right click hits air; nothing is printed before it, not even on
		// join.
		assertTrue(type("join ann", "ann slot 4", "ann right").endsWith("enabled\ncancelled: false\n"));
	}

	@Test
	void togglesStillWorkAfterAnotherPlayerJoins() throws ReflectiveOperationException {
		// The sugar is clicked right after the stick with no wait, so one item's cooldown does not
		// block the other; the run ends with speed on and bob hidden.
		assertTrue(type("join ann", "ann right", "ann slot 2", "ann right", "join bob", "wait 100", "ann right", "ann slot 0", "ann right",
				"wait 100", "ann right", "ann slot 2", "ann right", "ann look").endsWith("ann: hand SUGAR §cSpeed Boost >> Enabled§7 (Right Click), "
				+ "flight false, effects [SPEED 40000 2], cannot see [bob]\n"));
	}

	@Test
	void sugarTogglesSpeedWithCooldown() throws ReflectiveOperationException {
		// SPEED 40000 2 reads as type, ticks and amplifier; the immediate second click is
		// cancelled silently, and after 100 ticks the third removes the effect.
		String out = type("join ann", "ann slot 2", "ann right", "ann look", "ann right", "wait 100", "ann right", "ann look");
		assertTrue(out.endsWith("[ann] §8[§9Hub§8] §7Speed boost enabled!\ncancelled: false\nann: hand SUGAR §cSpeed Boost >> Enabled§7 (Right Click), "
				+ "flight false, effects [SPEED 40000 2], cannot see []\ncancelled: true\n[ann] §8[§9Hub§8] §7Speed boost disabled!\n"
				+ "cancelled: false\nann: hand SUGAR §aSpeed Boost >> Disabled§7 (Right Click), flight false, effects [], cannot see []\n"));
	}

	@Test
	void quitEndsSpeedBoost() throws ReflectiveOperationException {
		assertTrue(type("join ann", "ann slot 2", "ann right", "quit ann", "ann look").endsWith("effects [], cannot see []\n"));
	}

	@Test
	void inventoryClickIsCancelled() throws ReflectiveOperationException {
		assertTrue(type("join ann", "ann inv").endsWith("cancelled: true\n"));
	}
}
