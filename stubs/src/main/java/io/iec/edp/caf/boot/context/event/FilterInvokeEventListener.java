// Stand-in for the maker's framework interface FilterInvokeEventListener: called before and after each HTTP request
// (by FilterInvokeEventFilter, for every bean of this type).
package io.iec.edp.caf.boot.context.event;

public interface FilterInvokeEventListener {
    void beforeFilterInvoke(BeforeFilterInvokeEventArgs args);

    void afterFilterInvoke(AfterFilterInvokeEventArgs args);
}
