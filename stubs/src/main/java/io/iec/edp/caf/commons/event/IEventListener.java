// Stand-in for the maker's framework marker interface IEventListener: a listener that an EventManager calls.
package io.iec.edp.caf.commons.event;

public interface IEventListener {
}
