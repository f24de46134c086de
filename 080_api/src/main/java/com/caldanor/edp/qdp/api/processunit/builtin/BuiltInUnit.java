/*
 * A process unit that Jackson handles through its own serializer and deserializer. Its node type
 * is a fixed string rather than its class name.
 */
package com.caldanor.edp.qdp.api.processunit.builtin;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BuiltInUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BuiltInUnitSerializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;

@JsonSerialize(using = BuiltInUnitSerializer.class)
@JsonDeserialize(using = BuiltInUnitDeserializer.class)
public class BuiltInUnit extends ProcessUnit {
	@Override
	public String getNodeType() {
		// This is a literal, not the class name, so renaming the class leaves the serialized node
		// type unchanged.
		return "BuiltinQueryDatasrcUnit";
	}
}
