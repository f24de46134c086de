// Stand-in for the maker's framework class BeforeFilterInvokeEventArgs: the event that an HTTP request starts.
package io.iec.edp.caf.boot.context.event;

public class BeforeFilterInvokeEventArgs {
}
