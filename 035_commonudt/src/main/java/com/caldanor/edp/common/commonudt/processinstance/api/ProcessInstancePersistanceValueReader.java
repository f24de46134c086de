/*
 * Turns a ProcessInstance UDT value into the value written to storage by passing its one string
 * through the varchar type processor.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.processinstance.entity.IProcessInstance;

public class ProcessInstancePersistanceValueReader implements INullableNestedPersistenceValueReader {
	
	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		// Throws ClassCastException if data is not an IProcessInstance.
		IProcessInstance cdata = (IProcessInstance)data;
		 Object value= cdata.getProcessInstance();
		return VarcharTransProcesser.getInstacne().transType(value);
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		// A caller without a null flag is handled as if it passed false.
		return getPersistenceValue(data, false);
	}
}
