// Stand-in for the maker's framework enum SessionType: the kind of a CafSession.
package io.iec.edp.caf.core.session;

public enum SessionType {
    backend
}
