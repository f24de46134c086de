/*
 * Declares how serializers for data types are found: the writer is chosen from a DataType
 * instance, and the reader from a type name string.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public interface DataTypeSerializerFactory {
	/**
	 * 获取序列化器
	 * @param dataType
	 * @return
	 */
	DataTypeSerializer getSerializer(DataType dataType);

	/**
	 * 获取反序列化器
	 * @param type
	 * @return
	 */
	DataTypeDeSerializer getDeSerializer(String type);
}
