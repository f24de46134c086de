/*
 * Contract for turning a DataType into a JSON node; every implementation shown also implements
 * DataTypeDeSerializer for the reverse direction.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public interface DataTypeSerializer {
    JsonNode serialize(DataType type, SerializeContext context);
}
