// Stand-in for the maker's framework class CAFEventArgs: the base of the arguments an EventManager hands its listeners.
package io.iec.edp.caf.commons.event;

public class CAFEventArgs {
}
