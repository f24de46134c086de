/*
 * Serializes view model actions to JSON with Jackson. serialize opens one array and passes each
 * action to writeAction, which writes an object holding ID, Code, Name and Type, the three
 * component fields for mapped actions only, a ParameterCollection array and a ReturnValue. The
 * parameters and the return value of an action are written by one VmParameterSerializer created
 * for that action. IOExceptions from the generator are rethrown unchecked.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.action.IViewModelParameter;
import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.action.ViewModelAction;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameter;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelVoidReturnValue;
import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;

import java.io.IOException;

/**
 * Writes an action collection as one JSON array; a null collection is written as an empty array.
 */
public class VmActionCollectionSerializer extends JsonSerializer<VMActionCollection> {
	@Override
	public void serialize(VMActionCollection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
		try {
			jsonGenerator.writeStartArray();
			if (value != null) {
				for (ViewModelAction action : value) {
					writeAction(action, jsonGenerator);
				}
			}
			// The array is closed for null and empty input alike, so both give an empty JSON
			// array.
			jsonGenerator.writeEndArray();
		} catch (IOException e) {
			// serialize declares no checked exception, so any IOException from the generator
			// leaves as a RuntimeException that wraps it.
			throw new RuntimeException("VMActionCollection序列化失败", e);
		}
	}

	private void writeAction(ViewModelAction action, JsonGenerator jsonGenerator) throws IOException {
		SerializerUtils.writeStartObject(jsonGenerator);
		SerializerUtils.writePropertyValue(jsonGenerator, "ID", action.getID());
		SerializerUtils.writePropertyValue(jsonGenerator, "Code", action.getCode());
		SerializerUtils.writePropertyValue(jsonGenerator, "Name", action.getName());
		// Type is written as its toString text, so a null type throws NullPointerException and
		// leaves the object open.
		SerializerUtils.writePropertyValue(jsonGenerator, "Type", action.getType().toString());
		// Other action types leave out the three component properties rather than writing them as
		// null.
		if (action instanceof MappedCdpAction) {
			MappedCdpAction cdpAction = (MappedCdpAction) action;
			SerializerUtils.writePropertyValue(jsonGenerator, "ComponentEntityId", cdpAction.getComponentEntityId());
			SerializerUtils.writePropertyValue(jsonGenerator, "ComponentPkgName", cdpAction.getComponentPkgName());
			SerializerUtils.writePropertyValue(jsonGenerator, "ComponentName", cdpAction.getComponentName());
		}
		SerializerUtils.writePropertyName(jsonGenerator, "ParameterCollection");
		jsonGenerator.writeStartArray();
		VmParameterSerializer<ViewModelParameter> paraSerializer = new VmParameterSerializer<>();
		// Elements are taken as Object and cast, so an element that is not a ViewModelParameter
		// throws ClassCastException; no provider is passed.
		for (Object para : action.getParameterCollection()) {
			paraSerializer.serialize((ViewModelParameter) para, jsonGenerator, null);
		}
		jsonGenerator.writeEndArray();
		// A void return value is the default of every action and is written as null.
		SerializerUtils.writePropertyName(jsonGenerator, "ReturnValue");
		// A null return value is handled the same way as a void one.
		if (action.getReturnValue() == null || action.getReturnValue() instanceof ViewModelVoidReturnValue) {
			jsonGenerator.writeNull();
		} else {
			paraSerializer.serialize(action.getReturnValue(), jsonGenerator, null);
		}
		SerializerUtils.writeEndObject(jsonGenerator);
	}
}
