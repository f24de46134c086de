// Stand-in for the maker's framework class EventManager: keeps, per event type, listeners with the name of the
// method to call, and calls them in order when the event fires.
package io.iec.edp.caf.commons.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventManager {
    private final Map<Enum<?>, List<Object[]>> handlers = new ConcurrentHashMap<>();

    public abstract boolean isHandlerListener(IEventListener listener);

    public abstract void addListener(IEventListener listener);

    protected void addEventHandler(Enum<?> eventType, IEventListener listener, String methodName) {
        handlers.computeIfAbsent(eventType, type -> new CopyOnWriteArrayList<>()).add(new Object[]{listener, methodName});
    }

    protected void removeEventHandler(Enum<?> eventType, IEventListener listener, String methodName) {
        List<Object[]> list = handlers.get(eventType);
        if (list != null) {
            list.removeIf(handler -> handler[0] == listener && Objects.equals(handler[1], methodName));
        }
    }

    protected void fire(Enum<?> eventType, CAFEventArgs args) {
        for (Object[] handler : handlers.getOrDefault(eventType, List.of())) {
            invoke(handler[0], (String) handler[1], args);
        }
    }

    private static void invoke(Object listener, String methodName, CAFEventArgs args) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1
                    && (args == null || method.getParameterTypes()[0].isInstance(args))) {
                try {
                    method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalStateException("Listener " + listener.getClass().getName() + " has no method " + methodName);
    }
}
