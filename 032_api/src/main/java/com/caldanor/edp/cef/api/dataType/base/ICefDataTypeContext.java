package com.caldanor.edp.cef.api.dataType.base;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Runtime context of a data-type instance: its data and the change made to it.
 */
public interface ICefDataTypeContext {
	ICefData getData();

	IChangeDetail getChange();
}
