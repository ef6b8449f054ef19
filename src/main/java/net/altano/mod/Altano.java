/*
 * Loads joke strings from a bundled JSON resource into a shared static list when the mod is
 * constructed. It then adds a listener so the command tree is registered when the game fires its
 * command registration event. The command code only reads the list that this loading step fills.
 */
package net.altano.mod;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("altano")
public class Altano {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Filled only by fetchJokes and copied by AltanoCommands into its deck, so it should stay
     * unchanged after construction.
     */
    public static final List<String> MASTER_JOKE_LIST = new ArrayList<>();

    public Altano(IEventBus modEventBus) {
        // Jokes are loaded first, before the command listener is even added.
        fetchJokes();
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void fetchJokes() {
        try {
            try (InputStream is = getClass().getResourceAsStream("/assets/altano/jokes.json")) {
                // A missing resource still leaves one fallback joke, so the command has something
                // to tell.
                if (is == null) {
                    LOGGER.error("Altano: jokes.json not found in resources!");
                    MASTER_JOKE_LIST.add("Why did the Steve cross the road? To get to the other Biome.");
                    return;
                }
                InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
                // Expects a top-level object whose "jokes" field is an array of strings; if that
                // field is absent, nothing is added and nothing is logged.
                JsonObject jsonObject = new Gson().fromJson(reader, JsonObject.class);
                JsonArray jokesArray = jsonObject.getAsJsonArray("jokes");

                if (jokesArray != null) {
                    // An element that is an object, array or null throws partway through, and the
                    // jokes added before it stay in the list.
                    jokesArray.forEach(element -> MASTER_JOKE_LIST.add(element.getAsString()));
                    LOGGER.info("Altano: Fetched {} jokes from database.", MASTER_JOKE_LIST.size());
                }
            }
        } catch (Exception e) {
            // Any read or parse failure is only logged, so the mod still loads, possibly with an
            // empty list.
            LOGGER.error("Altano: Error fetching jokes!", e);
        }
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        AltanoCommands.register(event.getDispatcher());
    }
}
