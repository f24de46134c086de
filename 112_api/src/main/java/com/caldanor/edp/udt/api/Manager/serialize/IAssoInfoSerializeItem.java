/*
 * Contract pairing a Jackson write hook and a read hook for a value's association info.
 */
package com.caldanor.edp.udt.api.Manager.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;

public interface IAssoInfoSerializeItem {
	void writeAssociationInfo(JsonGenerator writer, Object value, SerializerProvider provider);

	/**
	 * Receives the property name being read, with the parser passed as a plain Object.
	 */
	boolean readAssociationInfo(DeserializationContext reader, Object value, String propName, Object jsonParser);
}
