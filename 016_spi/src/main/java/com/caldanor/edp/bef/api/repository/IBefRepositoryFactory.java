package com.caldanor.edp.bef.api.repository;

import com.caldanor.edp.cef.api.repository.IRootRepository;

/**
 * Creates the repository of a business entity.
 */
public interface IBefRepositoryFactory {
	IRootRepository createRepository(String beType);
}
