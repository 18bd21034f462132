// Stand-in for Forge's eventbus IEventBus: registers @SubscribeEvent listeners and posts events to them.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
	private record Listener(Object target, Method method) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * A Class registers its static listeners, any other object its instance listeners.
	 */
	public void register(Object target) {
		Class<?> type = target instanceof Class<?> c ? c : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == (target instanceof Class)) {
				method.setAccessible(true);
				listeners.add(new Listener(target instanceof Class ? null : target, method));
			}
		}
	}

	/**
	 * Calls matching listeners in registration order, ignoring priority and cancellation, whereas
	 * Forge's post also returns whether the event was cancelled.
	 */
	public void post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (listener.method.getParameterTypes()[0].isInstance(event)) {
				try {
					listener.method.invoke(listener.target, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
