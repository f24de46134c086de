// Stand-in for the maker's framework class BizContextNotFoundException: no business context has the id.
package io.iec.edp.caf.core.context;

public class BizContextNotFoundException extends RuntimeException {
    public BizContextNotFoundException(String id) {
        super("Business context not found: " + id);
    }
}
