/*
 * Reads one view-model parameter from a JSON object into an instance created by the subclass.
 * deserializePara makes the instance, then feeds each property name to readPropertyValue, which
 * sets the matching field or offers the name to the readExtendParaProperty hook. An unknown name
 * that the hook does not claim raises a RuntimeException.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParActualValue;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameter;
import com.caldanor.edp.formserver.viewmodel.common.VMCollectionParameterType;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterMode;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterType;

import java.io.IOException;

public abstract class VmParameterDeserializer<T extends ViewModelParameter> extends JsonDeserializer<T> {

	@Override
	public T deserialize(JsonParser jsonParser, DeserializationContext deserializationContext){
		return this.deserializePara(jsonParser);
	}

	/**
	 * Final so the read order stays fixed: create the instance, consume the opening brace, read
	 * every field, consume the closing brace.
	 */
	public final T deserializePara(JsonParser jsonParser){
		T vp = createVmPara();

		SerializerUtils.readStartObject(jsonParser);
		// Each branch of readPropertyValue must leave the parser on the next field name or the
		// closing brace for this loop to continue.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			String propName = SerializerUtils.readPropertyName(jsonParser);
			readPropertyValue(vp, propName, jsonParser);
		}
		SerializerUtils.readEndObject(jsonParser);
		return vp;
	}

	private void readPropertyValue(ViewModelParameter vp, String propName, JsonParser reader) {
		switch (propName) {
			case "ID":
				vp.setID(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "ParamCode":
				vp.setParamCode(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "ParamName":
				vp.setParamName(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "ParameterType":
				vp.setParameterType(SerializerUtils.readPropertyValue_Enum(reader, VMParameterType.class, VMParameterType.values(), VMParameterType.String));
				break;
			case "Assembly":
				vp.setAssembly(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "ClassName":
				// The JSON name ClassName fills the dotnet class name and JavaClassName fills the
				// class name, matching the names VmParameterSerializer writes.
				vp.setDotnetClassName(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "JavaClassName":
				vp.setClassName(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Mode":
				vp.setMode(SerializerUtils.readPropertyValue_Enum(reader, VMParameterMode.class, VMParameterMode.values(), VMParameterMode.IN));
				break;
			case "ParamDescription":
				vp.setParamDescription(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "CollectionParameterType":
				vp.setCollectionParameterType(SerializerUtils.readPropertyValue_Enum(reader, VMCollectionParameterType.class, VMCollectionParameterType.values(), VMCollectionParameterType.None));
				break;
			case "ParamActualValue":
				// When the value is null the parameter keeps whatever actual value createVmPara
				// gave it.
				if (SerializerUtils.readNullObject(reader)) {
					return;
				}
				vp.setActualValue((ViewModelParActualValue)SerializerUtils.readPropertyValue_Object(ViewModelParActualValue.class, reader));
				// Steps past the object just read so the loop sees the next field name.
				try {
					reader.nextToken();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				break;
			default:
				// A subclass that reads the property itself returns true; otherwise the name is
				// rejected.
				if(!this.readExtendParaProperty(vp, propName, reader))
					throw new RuntimeException(String.format("BizOperationDeserializer未识别的属性名：%1$s", propName));
				break;
		}
	}


	/**
	 * The base version claims no extra names, so only the properties listed above are accepted.
	 */
	protected boolean readExtendParaProperty(ViewModelParameter vp, String propName, JsonParser reader){
		return false;
	}

	/**
	 * Must return a fresh parameter for each call, since deserializePara fills it in place.
	 */
	protected abstract T createVmPara();
}
