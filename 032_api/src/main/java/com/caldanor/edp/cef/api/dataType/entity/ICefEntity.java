package com.caldanor.edp.cef.api.dataType.entity;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * An entity row with its logic: gives its child rows and fills default values.
 */
public interface ICefEntity extends ICefDataType {
	String getID();

	ICefEntity getChildEntity(String childCode, String id);

	void assignDefaultValue(IEntityData data);
}
