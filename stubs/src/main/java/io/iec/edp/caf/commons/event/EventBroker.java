// Stand-in for the maker's framework class EventBroker: holds the event managers a subclass adds in onInit(), and
// hands each of them the listeners it accepts: the IEventListener beans of the program and the classes the settings name.
package io.iec.edp.caf.commons.event;

import io.iec.edp.caf.commons.event.config.EventListenerSettings;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;

import java.util.ArrayList;
import java.util.List;

public abstract class EventBroker implements SmartInitializingSingleton {
    protected List<EventManager> eventManagerCollection = new ArrayList<>();
    private final EventListenerSettings settings;

    public EventBroker(EventListenerSettings settings) {
        this.settings = settings;
    }

    protected abstract void onInit();

    public void init() {
        onInit();
        for (String className : settings.getListeners()) {
            try {
                register((IEventListener) Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create event listener " + className, e);
            }
        }
    }

    @Override
    public void afterSingletonsInstantiated() {
        SpringBeanUtils.getApplicationContext().getBeansOfType(IEventListener.class).values().forEach(this::register);
    }

    private void register(IEventListener listener) {
        for (EventManager manager : eventManagerCollection) {
            if (manager.isHandlerListener(listener)) {
                manager.addListener(listener);
            }
        }
    }
}
