package com.caldanor.edp.cef.api.manager;

import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObject;
import com.caldanor.edp.cef.entity.entity.IValueObjData;

/**
 * Manager of a value-object type.
 */
public interface ICefValueObjManager extends ICefDataTypeManager {
	/** Wraps value-object data into a value object that validates its changes. */
	ICefValueObject createValueObject(IValueObjData data);
}
