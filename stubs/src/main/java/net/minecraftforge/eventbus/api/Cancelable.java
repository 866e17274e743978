// Stand-in for Forge EventBus's @Cancelable (stubs/): an event class (or a subclass of one) that carries it can be canceled.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
