// Stand-in for the platform's data-permission service DataPermissionManager: no data-permission rules are kept, so
// nothing restricts a query and no filter (null) is returned.
package io.iec.edp.caf.permission.api.manager.runtime;

import io.iec.edp.caf.permission.api.data.runtime.datapermission.DataPermissionQueryFilter;
import org.springframework.stereotype.Component;

@Component
public class DataPermissionManager {
    public DataPermissionQueryFilter getQueryFilter(String authObjectId, String authFieldId, String authOpId) {
        return null;
    }
}
