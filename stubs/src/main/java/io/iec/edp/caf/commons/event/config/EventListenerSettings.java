// Stand-in for the maker's framework class EventListenerSettings: the listener classes (setting caf.event.listeners,
// a list of class names) that event brokers create and register besides the listener beans.
package io.iec.edp.caf.commons.event.config;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import java.util.Arrays;
import java.util.List;

@Component
public class EventListenerSettings {
    private final List<String> listeners;

    public EventListenerSettings(Environment environment) {
        this.listeners = Arrays.asList(environment.getProperty("caf.event.listeners", String[].class, new String[0]));
    }

    public List<String> getListeners() {
        return listeners;
    }
}
