// Stand-in for the platform's security entry SecurityEntry: what an authorization is asked for (extension keys,
// extension type, kind of authorization).
package io.iec.edp.caf.securityentry.api.data;

import io.iec.edp.caf.securityentry.api.common.AuthType;
import lombok.Data;

@Data
public class SecurityEntry {
    private String ex1;
    private String ex2;
    private String ex3;
    private String ex4;
    private String ex5;
    private String extType;
    private AuthType authType;
}
