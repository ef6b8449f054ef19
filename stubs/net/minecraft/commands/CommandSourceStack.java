// Stand-in for the game's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Ignores broadcastToAdmins, which the game uses to notify operators.
 */
public record CommandSourceStack(ServerPlayer getPlayer) {
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        if (getPlayer != null) getPlayer.sendSystemMessage(message.get());
        else System.out.println(message.get().getString());
    }
}
