package com.caldanor.edp.bef.api.parameter.retrieve;

import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Result of retrieving one row: the data, or null when there is none.
 */
public class RespectiveRetrieveResult {
	private IEntityData data;

	public IEntityData getData() {
		return data;
	}

	public void setData(IEntityData value) {
		data = value;
	}
}
