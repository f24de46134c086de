package com.caldanor.edp.bef.core.session;

import com.caldanor.edp.bef.api.services.IBefSessionManager;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.context.BizContext;
import io.iec.edp.caf.core.context.BizContextManager;

import org.springframework.stereotype.Component;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the business-entity sessions; each thread works in the session it created last, until it
 * closes it. Each open session is also a business context of the same id, so that a caller given the session id can
 * fetch it from the business-context manager.
 */
@Component
public class BefSessionManager implements IBefSessionManager {
	private static final Map<String, BefSession> sessions = new ConcurrentHashMap<>();
	private static final ThreadLocal<String> currentSessionId = new ThreadLocal<>();

	@Override
	public String createSession() {
		return open(null);
	}

	@Override
	public String createSession(Duration expiration) {
		return open(Instant.now().plus(expiration));
	}

	private static String open(Instant expiration) {
		String id = UUID.randomUUID().toString();
		sessions.put(id, new BefSession(id, expiration));
		SpringBeanUtils.getBean(BizContextManager.class).register(new BizContext(id));
		currentSessionId.set(id);
		return id;
	}

	@Override
	public String getCurrentSessionId() {
		BefSession session = getSession(currentSessionId.get());
		return session == null ? null : session.getId();
	}

	@Override
	public void closeCurrentSession() {
		String id = currentSessionId.get();
		if (id != null) {
			sessions.remove(id);
			SpringBeanUtils.getBean(BizContextManager.class).unregister(id);
			currentSessionId.remove();
		}
	}

	/** The open session of the id; null when there is none or it has expired. */
	public static BefSession getSession(String id) {
		if (id == null) {
			return null;
		}
		BefSession session = sessions.get(id);
		if (session != null && session.isExpired()) {
			if (sessions.remove(id, session)) {
				SpringBeanUtils.getBean(BizContextManager.class).unregister(id);
			}
			return null;
		}
		return session;
	}

	/** The current thread's session; a session of its own when none is open. */
	public static BefSession getCurrentSession() {
		BefSession session = getSession(currentSessionId.get());
		return session != null ? session : new BefSession(UUID.randomUUID().toString(), null);
	}
}
