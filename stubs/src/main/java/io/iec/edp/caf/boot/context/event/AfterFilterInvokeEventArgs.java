// Stand-in for the maker's framework class AfterFilterInvokeEventArgs: the event that an HTTP request has ended.
package io.iec.edp.caf.boot.context.event;

public class AfterFilterInvokeEventArgs {
}
