// Stand-in for the platform's security-entry service SecurityEntryService: no security entries are kept, so no field
// is under data permission (empty list).
package io.iec.edp.caf.securityentry.api.manager;

import io.iec.edp.caf.securityentry.api.data.AuthFieldEntry;
import io.iec.edp.caf.securityentry.api.data.SecurityEntry;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

@Component
public class SecurityEntryService {
    public List<AuthFieldEntry> getAuthFieldEntry(SecurityEntry entry, String operation) {
        return new ArrayList<>();
    }
}
