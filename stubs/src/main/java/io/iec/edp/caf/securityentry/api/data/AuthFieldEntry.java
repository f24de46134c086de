// Stand-in for the platform's security entry AuthFieldEntry: a field under data permission with its authorization
// object, authorization field and operations.
package io.iec.edp.caf.securityentry.api.data;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class AuthFieldEntry {
    private String fieldId;
    private String authObjId;
    private String authFieldId;
    private List<AuthOperationEntry> authOpRelations = new ArrayList<>();
}
