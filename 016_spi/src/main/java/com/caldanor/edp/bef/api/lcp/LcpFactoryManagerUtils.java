/*
 * Each getter asks SpringBeanUtils for the bean of its interface on every call and caches nothing;
 * EngineLcpFactory and BefRepositoryFactory are @Component classes implementing these interfaces.
 */
package com.caldanor.edp.bef.api.lcp;

import com.caldanor.edp.bef.api.repository.IBefRepositoryFactory;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * Static access to the business-entity factories registered as beans.
 */
public final class LcpFactoryManagerUtils {
	private LcpFactoryManagerUtils() {
	}

	public static ILcpFactory getBefLcpFactory() {
		return SpringBeanUtils.getBean(ILcpFactory.class);
	}

	public static IBefRepositoryFactory getBefRepositoryFactory() {
		return SpringBeanUtils.getBean(IBefRepositoryFactory.class);
	}
}
