// Stand-in for the maker's framework interface IDistributedLockFactory: creates a lock on a key
// that is held for at most the given time (implemented in this process by InProcessLockFactory).
package io.iec.edp.caf.lockservice.api;

import java.time.Duration;

public interface IDistributedLockFactory {
    IDistributedLock createLock(String key, Duration lockTime);
}
