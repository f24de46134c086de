// Stand-in for the platform's security-level runtime service SecurityRuntimeManager: no business entity has security
// levels set up, so none is enabled, none has a setting, none is restricted and the highest level is unbounded.
package io.iec.edp.caf.sys.security.api.manager;

import io.iec.edp.caf.sys.security.api.data.SecLevelObjSet;
import io.iec.edp.caf.sys.security.api.data.SecurityLevel;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

@Component
public class SecurityRuntimeManager {
    public boolean getIsEnableByBE(String beId) {
        return false;
    }

    public SecLevelObjSet getSecLevelObjByBEId(String beId) {
        return null;
    }

    public List<SecurityLevel> getCanAccessSecLevelsByBE(String beId) {
        return new ArrayList<>();
    }

    public Integer getMaxSecLevelByBE(String beId) {
        return Integer.MAX_VALUE;
    }
}
