/*
 * Gathers the five serializer factories, one for each model part, so that one context object
 * supplies every serializer lookup.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

public interface SerializeContext {
	/**
	 * 获取数据类型序列化工厂
	 * @return
	 */
	DataTypeSerializerFactory getDataTypeSerializerFactory();

	OperationSerializerFactory getOperationSerializerFactory();

	ParameterSerializerFactory getParameterSerializerFactory();

	PropertySerializerFactory getPropertySerializerFactory();

	StructureSerializerFactory getStructureSerializerFactory();
}
