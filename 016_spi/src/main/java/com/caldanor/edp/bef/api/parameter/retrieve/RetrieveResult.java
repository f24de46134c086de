package com.caldanor.edp.bef.api.parameter.retrieve;

import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.HashMap;

/**
 * Result of retrieving several rows: the rows found, by id.
 */
public class RetrieveResult {
	private HashMap<String, IEntityData> datas = new HashMap<>();

	public HashMap<String, IEntityData> getDatas() {
		return datas;
	}

	public void setDatas(HashMap<String, IEntityData> value) {
		datas = value;
	}
}
