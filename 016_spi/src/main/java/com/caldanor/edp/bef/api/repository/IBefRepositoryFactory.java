package com.caldanor.edp.bef.api.repository;

import com.caldanor.edp.cef.api.manager.IRepositoryFactory;
import com.caldanor.edp.cef.api.repository.IRootRepository;

/**
 * Creates the repository of a business entity.
 */
public interface IBefRepositoryFactory extends IRepositoryFactory {
	IRootRepository createRepository(String beType);
}
