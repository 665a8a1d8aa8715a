// Stand-in of the game for ModMenu, not its code.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    /** The version is what both sides must agree on; with one process there is nobody to disagree. */
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
