package com.caldanor.edp.bef.api.parameter.retrieve;

import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Result of retrieving several rows: the rows found by id, and the ids whose lock failed.
 */
public class RetrieveResult {
	private HashMap<String, IEntityData> datas = new HashMap<>();
	private List<String> lockFailedIds = new ArrayList<>();

	public HashMap<String, IEntityData> getDatas() {
		return datas;
	}

	public void setDatas(HashMap<String, IEntityData> value) {
		datas = value;
	}

	public List<String> getLockFailedIds() {
		return lockFailedIds;
	}
}
