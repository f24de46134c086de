package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.api.repository.dac.IDataTypeDac;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;

/**
 * Repository of an entity with its child nodes; its main DAC reads and writes the root node.
 */
public interface IRootRepository {
	IDataTypeDac getMainDac();

	/** Adds the columns of an extension of the entity to its nodes. */
	void addExtendInfo(AbstractDataAdapterExtendInfo extendInfo);
}
