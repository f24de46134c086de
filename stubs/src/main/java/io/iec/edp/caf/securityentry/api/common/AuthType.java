// Stand-in for the platform's security-entry type AuthType: the kind of authorization an entry asks for.
package io.iec.edp.caf.securityentry.api.common;

public enum AuthType {
    Auth
}
