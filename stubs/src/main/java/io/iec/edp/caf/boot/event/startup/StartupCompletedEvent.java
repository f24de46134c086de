// Stand-in for the maker's framework event StartupCompletedEvent: published once the program is ready
// (by StartupCompletedEventPublisher).
package io.iec.edp.caf.boot.event.startup;

import org.springframework.context.ApplicationEvent;

public class StartupCompletedEvent extends ApplicationEvent {
    public StartupCompletedEvent(Object source) {
        super(source);
    }
}
