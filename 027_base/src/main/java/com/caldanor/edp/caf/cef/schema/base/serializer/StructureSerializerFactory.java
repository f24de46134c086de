/*
 * Declares how serializers for common structures are found: the reader is chosen by a kind string,
 * and the writer from the CommonStructure instance about to be written.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer;

import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

public interface StructureSerializerFactory {
	/**
	 * 反序列化器
	 * @param kind
	 * @return DeSerializer
	 */
	CommonStructureDeSerializer getDeSerializer(String kind);
	/**
	 *  序列化器
	 * @param structure
	 * @return
	 */
	CommonStructureSerializer getSerializer(CommonStructure structure);
}
