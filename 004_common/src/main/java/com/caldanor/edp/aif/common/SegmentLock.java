package com.caldanor.edp.aif.common;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock per key: callers that lock the same key run one after another, other keys do not wait.
 * A key's lock is dropped once no thread holds or waits for it.
 */
public class SegmentLock {
	private final ConcurrentHashMap<String, ReentrantLock> locks = new ConcurrentHashMap<>();

	public void lock(String key) {
		while (true) {
			ReentrantLock lock = locks.computeIfAbsent(key, k -> new ReentrantLock());
			lock.lock();
			if (locks.get(key) == lock) {
				return;
			}
			lock.unlock();
		}
	}

	public void unlock(String key) {
		ReentrantLock lock = locks.get(key);
		if (!lock.hasQueuedThreads() && lock.getHoldCount() == 1) {
			locks.remove(key, lock);
		}
		lock.unlock();
	}
}
