// Stand-in for the maker's framework interface IDistributedLock: a lock on a key, taken when it
// is created; close() gives it back.
package io.iec.edp.caf.lockservice.api;

import java.io.Closeable;

public interface IDistributedLock extends Closeable {
    boolean isAcquired();
}
