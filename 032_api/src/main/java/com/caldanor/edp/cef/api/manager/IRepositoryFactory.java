package com.caldanor.edp.cef.api.manager;

import com.caldanor.edp.cef.api.repository.IRootRepository;

/**
 * Creates the repository of an entity by its config id.
 */
public interface IRepositoryFactory {
	IRootRepository createRepository(String configId);
}
