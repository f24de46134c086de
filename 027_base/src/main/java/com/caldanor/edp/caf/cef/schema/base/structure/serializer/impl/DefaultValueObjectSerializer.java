/*
 * Reads and writes DefaultValueObject as JSON. ValueObjectSerializerTemplate handles the value
 * object's data, then BaseExtensionSerializer reads or writes the extension data on the same node.
 * Each call makes new helpers and keeps no state.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.impl.DefaultValueObject;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.template.ValueObjectSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.caldanor.edp.caf.cef.schema.structure.ValueObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DefaultValueObjectSerializer implements CommonStructureSerializer, CommonStructureDeSerializer {
    @Override
    public CommonStructure deSerialize(JsonNode jObj, SerializeContext context) {
        DefaultValueObject result = new DefaultValueObject();
        ValueObjectSerializerTemplate baseSerializer = new ValueObjectSerializerTemplate();
        // The new object's kind is already KIND from its constructor when the template fills it;
        // extensions are read afterwards from the same node.
        baseSerializer.deserialize(result, jObj, context);
        BaseExtensionSerializer.deSerialize(result, jObj);
        return result;
    }

    @Override
    public JsonNode serialize(CommonStructure structure, SerializeContext context) {
        // One empty object node collects both the template's fields and the extension fields.
        JsonNode result = new ObjectMapper().createObjectNode();
        ValueObjectSerializerTemplate baseSerializer = new ValueObjectSerializerTemplate();
        // Unchecked casts: the structure must be a ValueObject and a BaseExtension, or
        // ClassCastException is thrown.
        baseSerializer.serialize(result, (ValueObject) structure, context);
        BaseExtensionSerializer.serializer((BaseExtension) structure, result);
        return result;
    }
}
