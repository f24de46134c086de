// Stand-in for the maker's framework enum EventResultType: the outcome of an audited event.
package io.iec.edp.caf.audit.api.data;

public enum EventResultType {
    success
}
