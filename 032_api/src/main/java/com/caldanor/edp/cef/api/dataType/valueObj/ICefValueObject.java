package com.caldanor.edp.cef.api.dataType.valueObj;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 * A value object: its values change through it, and its checks run on the change.
 */
public interface ICefValueObject extends ICefDataType {
	@Override
	ICefValueObjContext getContext();

	void setValue(String propName, Object value);

	/** Runs the after-modify checks on the change made so far. */
	void afterModifyValidate();

	/** Runs the before-save checks on the change made so far. */
	void beforeSaveValidate();
}
