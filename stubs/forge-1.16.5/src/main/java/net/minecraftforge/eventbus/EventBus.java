/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): Forge's event bus. register takes an object's public @SubscribeEvent methods, and post hands
 * an event to each of them whose parameter accepts it, in the order they were registered.
 */
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                targets.add(target);
                handlers.add(method);
            }
        }
    }

    public void post(Event event) {
        for (int index = 0; index < handlers.size(); index++) {
            if (handlers.get(index).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(index).invoke(targets.get(index), event);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    throw new IllegalStateException("Event handler failed: " + handlers.get(index), exception);
                }
            }
        }
    }
}
