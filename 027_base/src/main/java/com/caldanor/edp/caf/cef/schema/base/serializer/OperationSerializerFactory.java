/*
 * Declares how operation serializers are found: the reader is chosen by a kind string, and the
 * writer from the Operation instance about to be written.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationSerializer;
import com.caldanor.edp.caf.cef.schema.element.Operation;

public interface OperationSerializerFactory {
	/**
	 * 反序列化器
	 * @return DeSerializer
	 */
	OperationDeSerializer getDeSerializer(String kind);
	/**
	 *  序列化器
	 * @param operation
	 * @return
	 */
	OperationSerializer getSerializer(Operation operation);
}
