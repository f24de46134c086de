/*
 * Reads the integer value of a Sequence record for persistence, casting the data to ISequence and
 * passing the value with a null flag to IntTransProcesser.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.IntTransProcesser;
import com.caldanor.edp.common.commonudt.udt.sequence.sequence.entity.ISequence;

/**
 Sequence持久化操作辅助类
 
 
*/
public class SequencePersistanceValueReader implements INullableNestedPersistenceValueReader
{
	/**
	 getPersistenceValue
	 
	 @param data 数据
	 @param isNull 是否为空值节点
	*/
	public Object getPersistenceValue(ICefData data, boolean isNull)
	{
		// Throws ClassCastException if data does not implement ISequence.
		ISequence cdata = (ISequence)data;
		Object value = cdata.getSequence();
		return IntTransProcesser.getInstacne().transType(value, isNull);
	}
	/**
	 * Callers that give no null flag get isNull set to false.
	 */
	public Object getPersistenceValue(ICefData data)
	{
		return getPersistenceValue(data, false);
	}
}
