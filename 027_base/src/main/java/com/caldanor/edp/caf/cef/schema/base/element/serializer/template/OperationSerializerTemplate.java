/*
 * Maps an operation's core fields to and from a JSON object, delegating the return type to
 * TypeReferSerializerTemplate and each parameter to a serializer or deserializer chosen from the
 * SerializeContext's parameter factory. serialize writes into a node the caller has already
 * created; deserialize fills an operation the caller has already constructed, which must be a
 * BaseOperation. Extension data is not handled here; the Default serializers add it afterwards.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.TypeReferSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.element.BaseOperation;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Operation 序列化模板
 * 
 *
 *
 */
public class OperationSerializerTemplate {
	/**
	 * A null operation leaves the node unchanged; otherwise kind, code, name, description and uri
	 * are written, then returnType if present, then parameters.
	 */
	public void serialize(JsonNode operationJObj,
			Operation operation, SerializeContext context) {
		if (operation != null) {
			JsonUtil.setPropValue(operationJObj, "kind", operation.getKind());
			JsonUtil.setPropValue(operationJObj, "code", operation.getCode());
			JsonUtil.setPropValue(operationJObj, "name", operation.getName());
			JsonUtil.setPropValue(operationJObj, "description", operation.getDescription());
			JsonUtil.setPropValue(operationJObj, "uri", operation.getUri());

			DataType returnType = operation.getReturnType();
			// A null return type writes no returnType key, and deserialize turns that absence back
			// into a null return type.
			if (returnType != null) {
				JsonNode returnTypeJObj = TypeReferSerializerTemplate
						.serialize(returnType, context);
				JsonUtil.setPropValue(operationJObj, "returnType", returnTypeJObj);

			}

			List<Parameter> parameters = operation.getParameters();
			// addEmptyArray runs before the null check, so it is called even for an operation
			// whose parameter list is null.
			ArrayNode parametersJArray = JsonUtil.addEmptyArray(operationJObj,"parameters");
			if (parameters != null) {
				for (Parameter parameter : parameters) {
					// The serializer is chosen per parameter object, so one operation can mix
					// parameter kinds; results are appended in list order.
					ParameterSerializer parameterSerializer = context.getParameterSerializerFactory().getSerializer(parameter);
					JsonNode parameterJObj = parameterSerializer.serialize(parameter, context);
					parametersJArray.add(parameterJObj);
				}
			}
		}
	}

	public void deserialize(Operation operation, JsonNode jObj, SerializeContext context) {
		String opKind = JsonUtil.getPropValue(jObj,"kind",String.class);
		// The cast fails with ClassCastException unless the caller passes a BaseOperation, as
		// DefaultOperationSerializer does with a DefaultOperation.
		BaseOperation baseOp = (BaseOperation) operation;
		baseOp.setKind(opKind);
		baseOp.setCode(JsonUtil.getPropValue(jObj,"code",String.class));
		baseOp.setName(JsonUtil.getPropValue(jObj,"name",String.class));
		baseOp.setUri(JsonUtil.getPropValue(jObj,"uri",String.class));
		baseOp.setDescription(JsonUtil.getPropValue(jObj,"description",String.class));
		// The list is replaced by a new empty one before reading, so earlier parameters are
		// dropped, and entries are then appended through getParameters().
		baseOp.setParameters(new ArrayList<>());
		ArrayNode parasJArray = JsonUtil.getPropValue(jObj,"parameters",ArrayNode.class);
		if (parasJArray != null) {
			for (JsonNode paramJObj : parasJArray) {
				// Each entry's own kind string selects its deserializer from the factory,
				// mirroring how serialize picked one per parameter object.
				String paramKind = JsonUtil.getPropValue(paramJObj,"kind",String.class);
				ParameterDeSerializer paramSerializer = context.getParameterSerializerFactory().getDeSerializer(paramKind);
				Parameter param = paramSerializer.deSerialize(paramJObj, context);
				baseOp.getParameters().add(param);
			}
		}


		JsonNode returnTypeJObj = JsonUtil.getPropValue(jObj,"returnType",JsonNode.class);
		// When getPropValue yields null for returnType, the return type is set to null rather than
		// left as it was.
		if(Objects.isNull(returnTypeJObj))
			baseOp.setReturnType(null);
		else {

			DataType returnType = TypeReferSerializerTemplate
					.deserialize(returnTypeJObj, context);
			baseOp.setReturnType(returnType);
		}

	}
}
