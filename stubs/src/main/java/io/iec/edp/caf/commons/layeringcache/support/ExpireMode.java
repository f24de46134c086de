// Stand-in for the maker's framework class ExpireMode: when a first-level cache entry expires
// (after it was written, or after it was last read).
package io.iec.edp.caf.commons.layeringcache.support;

public enum ExpireMode {
    WRITE,
    ACCESS
}
