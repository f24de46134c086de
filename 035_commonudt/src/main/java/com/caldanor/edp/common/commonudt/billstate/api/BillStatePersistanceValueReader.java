/*
 * Converts the bill state of a parent data node into a stored value. It takes the enum's ordinal
 * and passes it to Enum2VarcharProcesser. The one-argument overload calls the two-argument one
 * with false.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.Enum2VarcharProcesser;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;

public class BillStatePersistanceValueReader implements INullableNestedPersistenceValueReader {


	/**
	 根据属性父节点获得持久化字段的值
	 @param data 属性父节点
	 @param bNull 是否空节点
	 @return 持久化字段对应的值
	 */
	@Override
	public Object getPersistenceValue(ICefData data, boolean bNull) {
		// Throws ClassCastException when the node does not implement IBillState.
		IBillState cdata = (IBillState)data;
		// Requires a non-null state, because ordinal() on null throws NullPointerException. The
		// ordinal works only while the declaration order matches the values. For example, Approved
		// has ordinal 2, value 2 and index 2 in BillStateResourceInfo.
		Object value = cdata.getBillState().ordinal();
		return Enum2VarcharProcesser.getInstacne().transType(value);
	}

	/**
	 根据属性父节点获得持久化字段的值
	 @param data  属性父节点
	 @return 持久化字段对应的值
	 */
	@Override
	public Object getPersistenceValue(ICefData data) {
		// Passes false for bNull, so both overloads give the same result.
		return getPersistenceValue(data, false);
	}


}
