/*
 * Contract for building a common structure from a JSON node, with a SerializeContext passed along.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer;

import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.fasterxml.jackson.databind.JsonNode;

public interface CommonStructureDeSerializer {
    CommonStructure deSerialize(JsonNode jObj, SerializeContext context);
}
