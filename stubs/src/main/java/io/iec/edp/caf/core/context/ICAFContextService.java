// Stand-in for the maker's framework interface ICAFContextService: sets the calling thread's service unit.
package io.iec.edp.caf.core.context;

public interface ICAFContextService {
    void setCurrentSU(String su);
}
