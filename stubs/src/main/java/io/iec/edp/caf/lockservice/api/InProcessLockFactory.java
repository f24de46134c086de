// Stand-in for the implementation of the maker's framework IDistributedLockFactory: keyed locks
// inside this process. A lock on a key is granted when no unexpired lock holds that key; the
// factory waits for it at most the lock time. A granted lock lapses after the lock time, or when
// it is closed.
package io.iec.edp.caf.lockservice.api;

import org.springframework.stereotype.Component;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class InProcessLockFactory implements IDistributedLockFactory {
    private static final long WAIT_STEP_MILLIS = 20;

    private final Map<String, Lease> leases = new ConcurrentHashMap<>();

    @Override
    public IDistributedLock createLock(String key, Duration lockTime) {
        long deadline = System.nanoTime() + lockTime.toNanos();
        while (true) {
            Lease lease = new Lease(key, System.nanoTime() + lockTime.toNanos());
            Lease holder = leases.compute(key, (k, current) -> current == null || current.isExpired() ? lease : current);
            if (holder == lease || System.nanoTime() >= deadline) {
                lease.acquired = holder == lease;
                return lease;
            }
            try {
                Thread.sleep(WAIT_STEP_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return lease;
            }
        }
    }

    private class Lease implements IDistributedLock {
        private final String key;
        private final long expiresAt;
        private boolean acquired;

        Lease(String key, long expiresAt) {
            this.key = key;
            this.expiresAt = expiresAt;
        }

        boolean isExpired() {
            return System.nanoTime() - expiresAt >= 0;
        }

        @Override
        public boolean isAcquired() {
            return acquired;
        }

        @Override
        public void close() {
            if (acquired) {
                leases.remove(key, this);
                acquired = false;
            }
        }
    }
}
