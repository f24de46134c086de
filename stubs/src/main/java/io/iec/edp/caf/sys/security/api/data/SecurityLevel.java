// Stand-in for the platform's security level SecurityLevel: a level known by its id.
package io.iec.edp.caf.sys.security.api.data;

import lombok.Data;

@Data
public class SecurityLevel {
    private String id;
}
