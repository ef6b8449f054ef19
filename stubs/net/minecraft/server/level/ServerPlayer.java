// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public class ServerPlayer {
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
