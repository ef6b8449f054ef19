/*
 * Drives the mod's commands end to end: startMod builds the mod once, posts a registration event
 * on the global bus so the mod fills the shared dispatcher, and snapshots the joke list. run
 * clears the captured output, executes a command as a player or as console, requires a result of 1
 * and returns what was printed. The tests share this static state.
 */
package net.altano.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;

import java.io.*;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.*;

class AltanoTest {
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static List<String> loaded;

    @BeforeAll
    static void startMod() {
        // Set before anything prints, so player and console messages land in OUT.
        System.setOut(new PrintStream(OUT));
        new Altano(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        // Copied before the joke test clears the master list.
        loaded = List.copyOf(Altano.MASTER_JOKE_LIST);
    }

    static String run(String command, boolean chat) {
        OUT.reset();
        assertEquals(1, DISPATCHER.execute(command, new CommandSourceStack(chat ? new ServerPlayer() : null)));
        return OUT.toString();
    }

    @Test
    void loadsTheJokesFile() {
        assertTrue(loaded.size() > 1);
    }

    // Only this test draws from the static deck.
    @Test
    void jokeTellsEachOnceThenRefills() {
        Set<String> jokes = new HashSet<>(), told = new HashSet<>();
        loaded.forEach(joke -> jokes.add("§6[Altano] §f" + joke + "\n"));
        // One draw per distinct joke, so told equals jokes only if no joke repeats.
        for (String joke : jokes) told.add(run("altano joke", true));
        assertEquals(jokes, told);
        assertTrue(jokes.contains(run("altano joke", true)));
        Altano.MASTER_JOKE_LIST.clear();
        for (String joke : jokes) run("altano joke", true);
        // Holds only the last run's output, since run resets OUT.
        assertEquals("§6[Altano] §fThe joke database is currently empty.\n", OUT.toString());
    }

    @Test
    void consoleGetsHelpButNoJoke() {
        assertTrue(run("altano help", false).contains("/altano joke"));
        assertEquals("", run("altano joke", false));
    }
}
