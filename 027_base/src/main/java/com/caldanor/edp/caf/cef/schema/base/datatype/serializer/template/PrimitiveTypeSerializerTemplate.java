/*
 * Converts primitive data types to and from JSON holding two fields: the general kind and the
 * primitiveTypeKind. No nested types are involved, so neither method consults the context.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BasePrimitiveType;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveTypeKind;

public class PrimitiveTypeSerializerTemplate {

    public void serialize(JsonNode primitiveTypeJObj, DataType dataType, SerializeContext context) {
        PrimitiveType primitiveType = (PrimitiveType) dataType;
        // A null dataType casts to null and is skipped, leaving the node unchanged.
        if (primitiveType != null) {
            JsonUtil.setPropValue(primitiveTypeJObj, "kind", primitiveType.getKind());
            JsonUtil.setPropValue(primitiveTypeJObj, "primitiveTypeKind", primitiveType.getPrimitiveTypeKind());
        }
    }

    public void deserialize(DataType dataType, JsonNode jObj, SerializeContext context) {
        BasePrimitiveType basePrimitive = (BasePrimitiveType) dataType;
        String typeKind = JsonUtil.getPropValue(jObj, "kind", String.class);
        basePrimitive.setKind(typeKind);
        // primitiveTypeKind is requested as the PrimitiveTypeKind type, so the stored value has to
        // be one that JsonUtil can convert into that type.
        PrimitiveTypeKind primitiveTypeKind = JsonUtil.getPropValue(jObj, "primitiveTypeKind", PrimitiveTypeKind.class);
        basePrimitive.setPrimitiveTypeKind(primitiveTypeKind);
    }
}
