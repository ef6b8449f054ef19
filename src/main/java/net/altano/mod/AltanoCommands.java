/*
 * Defines the /altano command with joke and help subcommands. The joke subcommand deals every
 * loaded joke once, in random order, before it reshuffles. The deck is one static list for the
 * whole server, so repeats are avoided across all players together, not for each player.
 */
package net.altano.mod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AltanoCommands {
    /**
     * Jokes not yet told in the current cycle; it shrinks with each draw and is refilled only when
     * empty.
     */
    private static final List<String> CURRENT_DECK = new ArrayList<>();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("altano")
            .then(Commands.literal("joke").executes(context -> {
                ServerPlayer player = context.getSource().getPlayer();
                // A source that is not a player, such as the server console, gets nothing; no joke
                // is drawn and the deck is untouched.
                if (player != null) {
                    String joke = getNextUniqueJoke();
                    player.sendSystemMessage(Component.literal("§6[Altano] §f" + joke));
                }
                return 1;
            }))
            .then(Commands.literal("help").executes(context -> {
                // The false flag keeps this reply from being broadcast to other operators.
                context.getSource().sendSuccess(() -> Component.literal("§b--- Altano Help ---\n§f/altano joke §7- Tells a unique joke."), false);
                return 1;
            }))
        );
    }

    // Draws from a shuffled copy of the master list, refilling it once every joke has been told.
    private static String getNextUniqueJoke() {
        if (CURRENT_DECK.isEmpty()) {
            // Here the deck stays empty, so every call re-checks the master list.
            if (Altano.MASTER_JOKE_LIST.isEmpty()) return "The joke database is currently empty.";
            CURRENT_DECK.addAll(Altano.MASTER_JOKE_LIST);
            Collections.shuffle(CURRENT_DECK);
        }
        // With three jokes, calls one to three each remove one, and the fourth finds the deck
        // empty and reshuffles.
        return CURRENT_DECK.remove(0);
    }
}
