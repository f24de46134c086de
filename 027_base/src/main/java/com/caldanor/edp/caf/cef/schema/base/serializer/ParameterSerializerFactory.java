/*
 * Declares how parameter serializers are found: the reader is chosen by a kind string, and the
 * writer from the Parameter instance about to be written.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterSerializer;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

public interface ParameterSerializerFactory {
	/**
	 * 反序列化器
	 * @return DeSerializer
	 */
	ParameterDeSerializer getDeSerializer(String kind);
	/**
	 *  序列化器
	 * @param parameter
	 * @return
	 */
	ParameterSerializer getSerializer(Parameter parameter);
}
