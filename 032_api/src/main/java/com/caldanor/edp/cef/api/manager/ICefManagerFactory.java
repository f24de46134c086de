package com.caldanor.edp.cef.api.manager;

/**
 * Creates the manager of a data type by its config ID.
 */
public interface ICefManagerFactory {
	ICefDataTypeManager createManager(String configId);
}
