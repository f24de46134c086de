package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.api.repository.dac.IDataTypeDac;

/**
 * Repository of an entity with its child nodes; its main DAC reads and writes the root node.
 */
public interface IRootRepository {
	IDataTypeDac getMainDac();
}
