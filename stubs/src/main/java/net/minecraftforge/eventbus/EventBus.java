// Stand-in for Forge EventBus's bus implementation (stubs/): listeners kept in a list, run in priority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Registering the same object or class twice adds its listeners again, so each runs twice
        // per post; Forge ignores a repeated registration.
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            if (isClass != Modifier.isStatic(m.getModifiers())) throw new IllegalArgumentException("@SubscribeEvent " + m + (isClass ? " must" : " must not") + " be static");
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            // The first parameter type is taken unchecked, so a method with no parameter throws
            // ArrayIndexOutOfBoundsException here; Forge rejects any method without exactly one
            // parameter with IllegalArgumentException.
            listeners.add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> invoke(m, receiver, e)));
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException re) throw re;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(EventPriority.NORMAL, false, null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(EventPriority.NORMAL, false, eventType, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> ordered = new ArrayList<>(listeners);
        ordered.sort(Comparator.comparing(Listener::priority));
        for (Listener l : ordered) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.eventType == null) callUntyped(l.call, event);
            else if (l.eventType.isInstance(event)) l.call.accept(event);
        }
        return event.isCanceled();
    }

    // A lambda gets every event; a ClassCastException at its own parameter cast means "not its type", one from its body is rethrown.
    private static void callUntyped(Consumer<Event> call, Event event) {
        try {
            invokeUntyped(call, event);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            if (st.length == 0 || !(st[0].getMethodName().equals("invokeUntyped") || st[0].getClassName().equals(call.getClass().getName()))) throw e;
        }
    }

    private static void invokeUntyped(Consumer<Event> call, Event event) { call.accept(event); }
}
