/*
 * Writes a view-model parameter as a JSON object using the same property names
 * VmParameterDeserializer reads, with the three enum fields written through toString. The actual
 * value is passed to writePropertyValue as an object, and the concrete subclasses reuse this
 * writer without changes.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameter;

public class VmParameterSerializer<T extends ViewModelParameter> extends JsonSerializer<T> {
	@Override
	public void serialize(T value, JsonGenerator jsonGenerator,
						  SerializerProvider serializerProvider) {
		SerializerUtils.writeStartObject(jsonGenerator);
		SerializerUtils.writePropertyValue(jsonGenerator, "ID", value.getID());
		SerializerUtils.writePropertyValue(jsonGenerator, "ParamCode", value.getParamCode());
		SerializerUtils.writePropertyValue(jsonGenerator, "ParamName", value.getParamName());
		SerializerUtils.writePropertyValue(jsonGenerator, "ParameterType", value.getParameterType().toString());
		SerializerUtils.writePropertyValue(jsonGenerator, "Assembly", value.getAssembly());
		// JavaClassName carries the class name and ClassName carries the dotnet class name,
		// mirroring the deserializer's mapping.
		SerializerUtils.writePropertyValue(jsonGenerator, "JavaClassName", value.getClassName());
		SerializerUtils.writePropertyValue(jsonGenerator, "ClassName", value.getDotnetClassName());
		SerializerUtils.writePropertyValue(jsonGenerator, "Mode", value.getMode().toString());
		SerializerUtils.writePropertyValue(jsonGenerator, "ParamDescription", value.getParamDescription());
		SerializerUtils.writePropertyValue(jsonGenerator, "CollectionParameterType", value.getCollectionParameterType().toString());
		// The actual value is written last, after every scalar and enum field.
		SerializerUtils.writePropertyValue(jsonGenerator, "ParamActualValue", value.getActualValue());

		SerializerUtils.writeEndObject(jsonGenerator);
	}
}
