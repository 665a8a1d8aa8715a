// Stand-in of the game for ModMenu, not its code.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** Runs the task on the game thread, which here is the caller's. */
    default void enqueueWork(Runnable task) { task.run(); }
}
