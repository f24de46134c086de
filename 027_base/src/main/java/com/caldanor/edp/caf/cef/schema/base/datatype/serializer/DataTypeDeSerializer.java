/*
 * Contract for turning a JSON node into a DataType, with a SerializeContext passed along for the
 * implementation to use.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public interface DataTypeDeSerializer {
    DataType deSerialize(JsonNode jObj, SerializeContext context);
}
