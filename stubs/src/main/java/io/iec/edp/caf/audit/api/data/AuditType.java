// Stand-in for the maker's framework enum AuditType: the kind of an audit record.
package io.iec.edp.caf.audit.api.data;

public enum AuditType {
    message,
    warning
}
