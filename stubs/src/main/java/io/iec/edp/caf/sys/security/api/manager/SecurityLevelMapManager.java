// Stand-in for the platform's security-level service SecurityLevelMapManager: no security levels are kept, so no
// level restricts access and every level can be accessed.
package io.iec.edp.caf.sys.security.api.manager;

import org.springframework.stereotype.Component;

@Component
public class SecurityLevelMapManager {
    public boolean canAccess(String securityLevelId) {
        return true;
    }
}
