package com.caldanor.edp.cef.api.dataType.valueObj;

import com.caldanor.edp.cef.api.dataType.base.ICefDataTypeContext;
import com.caldanor.edp.cef.entity.entity.IValueObjData;

/**
 * Runtime context of a value object.
 */
public interface ICefValueObjContext extends ICefDataTypeContext {
	@Override
	IValueObjData getData();
}
