// Stand-in for the server: loads the mod, then runs typed commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.altano.mod.Altano;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Runs stdin lines as commands, slash lines as a player and others as console; the game's Main
 * instead launches a server.
 */
public class Main {
    public static void main(String[] args) {
        System.setProperty("log4j2.statusLoggerLevel", "OFF");
        System.setProperty("log4j2.simplelogLevel", "INFO");
        new Altano(BusBuilder.builder().build());
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            boolean chat = line.startsWith("/");
            try {
                dispatcher.execute(line.substring(chat ? 1 : 0), new CommandSourceStack(chat ? new ServerPlayer() : null));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
