/*
 * Maps a parameter's fields to and from a JSON object: kind, code, name, description, required,
 * defaultValue, an optional constraint converted by ConstraintUtil, and the parameterType handled
 * by TypeReferSerializerTemplate. serialize fills a node the caller supplies; deserialize fills a
 * parameter the caller constructed, which must be a BaseParameter. DefaultParameterSerializer
 * calls it before its extension step.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.TypeReferSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.element.BaseParameter;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.ConstraintUtil;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

/**
 * Parameter 序列化模板
 *
 *
 */
public class ParameterSerializerTemplate {
	public void serialize(JsonNode parameterJObj,
			Parameter parameter, SerializeContext context) {
		// A null parameter leaves the node unchanged.
		if (parameter != null) {
			JsonUtil.setPropValue(parameterJObj, "kind", parameter.getKind());
			JsonUtil.setPropValue(parameterJObj, "code", parameter.getCode());
			JsonUtil.setPropValue(parameterJObj, "name", parameter.getName());
			JsonUtil.setPropValue(parameterJObj, "description", parameter.getDescription());
			JsonUtil.setPropValue(parameterJObj, "required", parameter.isRequired());
			JsonUtil.setPropValue(parameterJObj, "defaultValue", parameter.getDefaultValue());

			// The constraint key is written only when a constraint is set, and deserialize assigns
			// one only when the key is present, so an absent key leaves the parameter's existing
			// constraint.
			if (parameter.getConstraint() != null) {
				JsonNode constraintJObj = ConstraintUtil.convertToJObject(parameter.getConstraint());
				JsonUtil.setPropValue(parameterJObj, "constraint", constraintJObj);
			}

			// The parameter type is serialized on every call and stored under parameterType, the
			// key deserialize reads it back from.
			DataType parameterType = parameter.getParameterType();
			JsonNode parameterTypeJObj = TypeReferSerializerTemplate
					.serialize(parameterType, context);
			JsonUtil.setPropValue(parameterJObj, "parameterType", parameterTypeJObj);
		}
	}



	public void deserialize(Parameter parameter, JsonNode jObj, SerializeContext context) {
		String paramKind = JsonUtil.getPropValue(jObj,"kind",String.class);
		// The cast requires a BaseParameter, since the setters used below are reached through it;
		// anything else throws ClassCastException.
		BaseParameter baseParam = (BaseParameter) parameter;
		baseParam.setKind(paramKind);

		baseParam.setName(JsonUtil.getPropValue(jObj,"name",String.class));
		baseParam.setCode(JsonUtil.getPropValue(jObj,"code",String.class));
		// defaultValue is read back as a String.
		baseParam.setDefaultValue(JsonUtil.getPropValue(jObj,"defaultValue",String.class));
		baseParam.setDescription(JsonUtil.getPropValue(jObj,"description",String.class));
		baseParam.setRequired(JsonUtil.getPropValue(jObj,"required",Boolean.class));

		JsonNode constraintJObj = JsonUtil.getPropValue(jObj,"constraint",JsonNode.class);
		if (constraintJObj != null) {
			Constraint constraint = ConstraintUtil.InitFromJObject(constraintJObj);
			baseParam.setConstraint(constraint);
		}

		// parameterType is read as a node and resolved by TypeReferSerializerTemplate with the
		// same context used for serialization.
		JsonNode typeJObj = JsonUtil.getPropValue(jObj,"parameterType",JsonNode.class);
		DataType parameterType = TypeReferSerializerTemplate
				.deserialize(typeJObj, context);
		baseParam.setParameterType(parameterType);
	}
}
