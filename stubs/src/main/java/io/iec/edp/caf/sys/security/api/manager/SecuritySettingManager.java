// Stand-in for the platform's security-setting service SecuritySettingManager: the security-level switch from the
// setting caf.security.switch (default off).
package io.iec.edp.caf.sys.security.api.manager;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SecuritySettingManager {
    private final Environment environment;

    public SecuritySettingManager(Environment environment) {
        this.environment = environment;
    }

    public boolean getSecuritySwitch() {
        return environment.getProperty("caf.security.switch", Boolean.class, false);
    }
}
