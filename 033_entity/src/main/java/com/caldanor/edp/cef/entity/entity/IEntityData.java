package com.caldanor.edp.cef.entity.entity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data of an entity node: an ID, values and child collections keyed by child node code.
 */
public interface IEntityData extends ICefData {
	String getID();

	void setID(String id);

	HashMap<String, IEntityDataCollection> getChilds();

	ICefData createChild(String childCode);

	void mergeChildData(String childCode, ArrayList<IEntityData> childData);
}
