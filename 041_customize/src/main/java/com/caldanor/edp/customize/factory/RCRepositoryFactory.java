/*
 * Creates an IRootRepository selected by the given repository string.
 */
package com.caldanor.edp.customize.factory;

import com.caldanor.edp.cef.api.repository.IRootRepository;

public interface RCRepositoryFactory {
    IRootRepository createRepository(String repository);
}
