package com.caldanor.edp.cef.entity.entity.dynamicProp;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a JSON object into a DynamicPropSetImpl, one property per field; the parser is left on the
 * object's end.
 */
public class DynamicPropSetJsonDeserializer extends JsonDeserializer<IDynamicPropSet> {
	@Override
	public IDynamicPropSet deserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
			throws IOException {
		DynamicPropSetImpl result = new DynamicPropSetImpl();
		Map<?, ?> values = deserializationContext.readValue(jsonParser, LinkedHashMap.class);
		values.forEach((name, value) -> result.setValue((String) name, value));
		return result;
	}
}
