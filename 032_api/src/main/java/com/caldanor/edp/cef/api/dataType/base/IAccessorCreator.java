package com.caldanor.edp.cef.api.dataType.base;

import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Wraps data of a data type in an accessor, writable or read-only.
 */
public interface IAccessorCreator {
	IAccessor createAccessor(ICefData data);

	IAccessor createReadonlyAccessor(ICefData data);
}
