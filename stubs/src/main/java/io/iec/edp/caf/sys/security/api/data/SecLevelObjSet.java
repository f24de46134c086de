// Stand-in for the platform's security-level setting SecLevelObjSet: which field of a business entity holds its
// security level id or security level.
package io.iec.edp.caf.sys.security.api.data;

import lombok.Data;

@Data
public class SecLevelObjSet {
    private String secLevelIdField;
    private String secLevelField;
}
