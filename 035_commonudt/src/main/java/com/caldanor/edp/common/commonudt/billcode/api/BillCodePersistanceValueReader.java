/*
 * Turns the bill code held by a parent data node into the value written to storage. The
 * two-argument method reads the String through IBillCode and passes it to VarcharTransProcesser.
 * The one-argument overload calls it with false.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.billcode.entity.IBillCode;

public class BillCodePersistanceValueReader implements INullableNestedPersistenceValueReader {


	/**
	 根据属性父节点获得持久化字段的值
	 @param data 属性父节点
	 @param bNull 是否空节点
	 @return 持久化字段对应的值
	 */
	@Override
	public Object getPersistenceValue(ICefData data, boolean bNull) {
		// The cast throws ClassCastException if the node passed in does not implement IBillCode.
		IBillCode cdata = (IBillCode)data;
		Object value = cdata.getBillCode();
		// The raw String, which may be null, is handed to the shared processer instance to convert
		// it for the varchar column.
		return VarcharTransProcesser.getInstacne().transType(value);
	}

	/**
	 根据属性父节点获得持久化字段的值
	 @param data  属性父节点
	 @return 持久化字段对应的值
	 */
	@Override
	public Object getPersistenceValue(ICefData data) {
		// Delegates with bNull set to false, so both overloads return the same value for the same
		// node.
		return getPersistenceValue(data, false);
	}


}
