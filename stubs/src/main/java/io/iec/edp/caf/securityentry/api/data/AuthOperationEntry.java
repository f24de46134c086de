// Stand-in for the platform's security entry AuthOperationEntry: an operation an authorization field is checked for.
package io.iec.edp.caf.securityentry.api.data;

import lombok.Data;

@Data
public class AuthOperationEntry {
    private String operationId;
}
