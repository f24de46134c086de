// Stand-in for the maker's framework start-up hook: publishes StartupCompletedEvent when the program is ready.
package io.iec.edp.caf.boot.event.startup;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

@Component
public class StartupCompletedEventPublisher implements ApplicationListener<ApplicationReadyEvent> {
    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        event.getApplicationContext().publishEvent(new StartupCompletedEvent(event.getApplicationContext()));
    }
}
