/*
 * Lazily fetches the two factory beans from the application context on first use and caches each
 * in a static field.
 */
package com.caldanor.edp.udt.api;

import io.iec.edp.caf.runtime.config.CefBeanUtil;

public final class UdtManagerUtils {
	private static IUdtRepositoryFactory udtRepositoryFactory;
	private static IUdtFactory udtFactory;

	public static IUdtRepositoryFactory getUdtRepositoryFactory() {
		// A failed lookup leaves the field null, so later calls retry.
		if (udtRepositoryFactory == null)
			udtRepositoryFactory = CefBeanUtil.getAppCtx()
					.getBean(IUdtRepositoryFactory.class);
		return udtRepositoryFactory;
	}

	public static IUdtFactory getUdtFactory() {
		if (udtFactory == null)
			udtFactory = CefBeanUtil.getAppCtx()
					.getBean(IUdtFactory.class);
		return udtFactory;
	}
}
