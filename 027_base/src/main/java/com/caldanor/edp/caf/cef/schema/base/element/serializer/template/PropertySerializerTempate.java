/*
 * Maps a property's fields to and from a JSON object, using the same layout as parameters plus an
 * id key, with the type stored under propertyType. Constraints go through ConstraintUtil and the
 * type through TypeReferSerializerTemplate with the SerializeContext. serialize writes into a
 * caller-provided node; deserialize fills a caller-constructed property, which must be a
 * BaseProperty. DefaultPropertySerializer runs it before its extension step.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.TypeReferSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.element.BaseProperty;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.ConstraintUtil;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.caf.cef.schema.element.Property;

/**
 * Property 序列化模板
 *
 *
 */
public class PropertySerializerTempate  {
	public void serialize(JsonNode propertyJObj,
			Property property, SerializeContext context) {
		// A null property leaves the node unchanged.
		if (property != null) {
			JsonUtil.setPropValue(propertyJObj, "kind", property.getKind());
			// id is written here and read back in deserialize; it is the one key the parameter
			// layout lacks.
			JsonUtil.setPropValue(propertyJObj, "id", property.getId());
			JsonUtil.setPropValue(propertyJObj, "code", property.getCode());
			JsonUtil.setPropValue(propertyJObj, "name", property.getName());
			JsonUtil.setPropValue(propertyJObj, "description", property.getDescription());
			JsonUtil.setPropValue(propertyJObj, "required", property.isRequired());
			JsonUtil.setPropValue(propertyJObj, "defaultValue", property.getDefaultValue());

			// The constraint is optional on both sides: no key is written for a null constraint,
			// and when reading, an absent key leaves the property's constraint as it was.
			if (property.getConstraint() != null) {
				JsonNode constraintJObj = ConstraintUtil.convertToJObject(property.getConstraint());
						JsonUtil.setPropValue(propertyJObj, "constraint", constraintJObj);
			}

			DataType propertyType = property.getPropertyType();
			// The data type is serialized on every call under propertyType.
			JsonNode propertyTypeJObj = TypeReferSerializerTemplate.serialize(propertyType, context);
			JsonUtil.setPropValue(propertyJObj, "propertyType", propertyTypeJObj);
		}
	}

	public void deserialize(Property property, JsonNode jObj, SerializeContext context) {
		String propKind = JsonUtil.getPropValue(jObj,"kind",String.class);
		// The cast fails with ClassCastException unless a BaseProperty is passed, as
		// DefaultPropertySerializer passes a DefaultProperty.
		BaseProperty baseProp = (BaseProperty) property;
		// The JSON kind replaces whatever kind the constructor set, such as DefaultProperty's
		// KIND.
		baseProp.setKind(propKind);
		baseProp.setId(JsonUtil.getPropValue(jObj,"id",String.class));
		baseProp.setCode(JsonUtil.getPropValue(jObj,"code",String.class));
		baseProp.setName(JsonUtil.getPropValue(jObj,"name",String.class));
		baseProp.setDescription(JsonUtil.getPropValue(jObj,"description",String.class));
		baseProp.setRequired(JsonUtil.getPropValue(jObj,"required",Boolean.class));
		baseProp.setDefaultValue(JsonUtil.getPropValue(jObj,"defaultValue",String.class));

		JsonNode constraintJObj = JsonUtil.getPropValue(jObj,"constraint",JsonNode.class);
		if (constraintJObj != null) {
			Constraint constraint = ConstraintUtil
					.InitFromJObject(constraintJObj);
			baseProp.setConstraint(constraint);
		}

		// propertyType is resolved through TypeReferSerializerTemplate with the same context,
		// mirroring serialize.
		JsonNode typeJObj = JsonUtil.getPropValue(jObj,"propertyType",JsonNode.class);
		DataType propertyType = TypeReferSerializerTemplate
				.deserialize(typeJObj, context);
		baseProp.setPropertyType(propertyType);

	}
	
}
