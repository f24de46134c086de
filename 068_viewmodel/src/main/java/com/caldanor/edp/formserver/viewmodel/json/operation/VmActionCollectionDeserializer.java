/*
 * Reads a JSON array of actions into a VMActionCollection. deserialize checks the array bounds and
 * calls readAction for each element. readAction first buffers every property of one action object,
 * then picks the concrete class from the Type and ID values and copies the buffered values onto
 * it. The class choice therefore does not depend on property order, while the parameter class
 * does.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.action.MappedBizAction;
import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.action.ViewModelAction;
import com.caldanor.edp.formserver.viewmodel.action.ViewModelActionType;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelReturnValue;
import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the array that VmActionCollectionSerializer writes and leaves the parser on the token after
 * it. An action whose id is one of the built-in extend actions comes back as that action's class.
 */
public class VmActionCollectionDeserializer extends JsonDeserializer<VMActionCollection> {
	@Override
	public VMActionCollection deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
		VMActionCollection collection = new VMActionCollection();
		try {
			// A JSON null is accepted: the null token is skipped and an empty collection is
			// returned. Any other token that is not an array start throws.
			if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
				jsonParser.nextToken();
				return collection;
			}
			if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
				throw new RuntimeException("VMActionCollection应为数组：" + jsonParser.getCurrentToken());
			}
			jsonParser.nextToken();
			while (jsonParser.getCurrentToken() != JsonToken.END_ARRAY) {
				collection.add(readAction(jsonParser));
			}
			jsonParser.nextToken();
		} catch (IOException e) {
			throw new RuntimeException("VMActionCollection反序列化失败", e);
		}
		return collection;
	}

	@SuppressWarnings("unchecked")
	private ViewModelAction readAction(JsonParser jsonParser) throws IOException {
		// Plain string properties are gathered here first, because the action object cannot be
		// created until Type and ID are both known.
		Map<String, String> values = new LinkedHashMap<>();
		ViewModelAction action = null;
		List<Object> paras = new ArrayList<>();
		ViewModelReturnValue returnValue = null;
		String type = ViewModelActionType.VMAction.toString();
		SerializerUtils.readStartObject(jsonParser);
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			String propName = SerializerUtils.readPropertyName(jsonParser);
			switch (propName) {
				case "ID":
				case "Code":
				case "Name":
				case "ComponentEntityId":
				case "ComponentPkgName":
				case "ComponentName":
					values.put(propName, SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "Type":
					type = SerializerUtils.readPropertyValue_String(jsonParser);
					break;
				case "ParameterCollection":
					// Type is written before the parameters, so it picks the parameter class.
					VmParameterDeserializer<?> paraDeserializer = ViewModelActionType.BEAction.toString().equals(type)
							? new MappedBizActionParaDeserializer() : new MappedCdpParaDeserializer();
					// Steps past the opening bracket, reads one parameter per deserializePara
					// call, then steps past the closing bracket. Example: a BEAction whose Type
					// comes after its ParameterCollection still has its parameters read by
					// MappedCdpParaDeserializer.
					jsonParser.nextToken();
					while (jsonParser.getCurrentToken() != JsonToken.END_ARRAY) {
						paras.add(paraDeserializer.deserializePara(jsonParser));
					}
					jsonParser.nextToken();
					break;
				case "ReturnValue":
					// A null return value skips the token and leaves returnValue unset. Otherwise
					// an anonymous VmParameterDeserializer reads the value into a
					// ViewModelReturnValue.
					if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
						jsonParser.nextToken();
					} else {
						returnValue = new VmParameterDeserializer<ViewModelReturnValue>() {
							@Override
							protected ViewModelReturnValue createVmPara() {
								return new ViewModelReturnValue();
							}
						}.deserializePara(jsonParser);
					}
					break;
				default:
					throw new RuntimeException("未定义ViewModelAction属性名" + propName);
			}
		}
		SerializerUtils.readEndObject(jsonParser);

		String id = values.get("ID");
		InternalExtendActionUtil util = new InternalExtendActionUtil();
		// BEAction is checked first, so a BEAction whose ID is also an internal id still becomes a
		// MappedBizAction. Any other type with a null or unlisted ID becomes a MappedCdpAction.
		if (ViewModelActionType.BEAction.toString().equals(type)) {
			action = new MappedBizAction();
		} else if (id != null && util.InternalActionIds.contains(id)) {
			// The built-in instance comes from a new InternalExtendActionUtil made for this one
			// action. The ID, Code and Name from the JSON then overwrite its own values.
			action = util.GetInternalExtendActionById(id);
		} else {
			action = new MappedCdpAction();
		}
		action.setID(id);
		action.setCode(values.get("Code"));
		action.setName(values.get("Name"));
		// Component values apply only when the chosen action is a MappedCdpAction or a subclass of
		// it. For a MappedBizAction they are read and then dropped.
		if (action instanceof MappedCdpAction) {
			MappedCdpAction cdpAction = (MappedCdpAction) action;
			cdpAction.setComponentEntityId(values.get("ComponentEntityId"));
			cdpAction.setComponentPkgName(values.get("ComponentPkgName"));
			cdpAction.setComponentName(values.get("ComponentName"));
		}
		((List<Object>) action.getParameterCollection()).addAll(paras);
		// Only a non-null ReturnValue replaces the action's own, so a JSON null or a missing
		// property keeps whatever the chosen class started with.
		if (returnValue != null) {
			action.setReturnValue(returnValue);
		}
		return action;
	}
}
