package com.caldanor.edp.bef.engine.repository.repos;

import com.caldanor.edp.bef.api.repository.IBefRepositoryFactory;
import com.caldanor.edp.bef.engine.core.lcp.EngineLcpFactory;
import com.caldanor.edp.cef.api.repository.IRootRepository;

import org.springframework.stereotype.Component;

/**
 * Creates the repository of a business entity run from its metadata, by the entity's config id.
 */
@Component
public class BefRepositoryFactory implements IBefRepositoryFactory {
	@Override
	public IRootRepository createRepository(String beType) {
		return new BefRepository(EngineLcpFactory.findBeId(beType));
	}
}
