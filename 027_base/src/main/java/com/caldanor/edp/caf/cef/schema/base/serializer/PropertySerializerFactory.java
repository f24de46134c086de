/*
 * Declares how property serializers are found: the reader is chosen by a kind string, and the
 * writer from the Property instance about to be written.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertyDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertySerializer;
import com.caldanor.edp.caf.cef.schema.element.Property;

public interface PropertySerializerFactory  {
	/**
	 * 反序列化器
	 * @return DeSerializer
	 */
	PropertyDeSerializer getDeSerializer(String kind);
	/**
	 *  序列化器
	 * @param parameter
	 * @return
	 */
	PropertySerializer getSerializer(Property parameter);
}
