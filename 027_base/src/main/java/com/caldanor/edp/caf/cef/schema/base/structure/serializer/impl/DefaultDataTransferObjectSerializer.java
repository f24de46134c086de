/*
 * Reads and writes DefaultDataTransferObject as JSON in two steps. First
 * DataTransferObjectSerializerTemplate handles the structure's own data, then
 * BaseExtensionSerializer handles the extension data on the same node. Each call makes a fresh
 * template and, when writing, a fresh ObjectMapper, so the serializer keeps no state between
 * calls.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.impl.DefaultDataTransferObject;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.template.DataTransferObjectSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.caldanor.edp.caf.cef.schema.structure.DataTransferObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DefaultDataTransferObjectSerializer implements CommonStructureSerializer, CommonStructureDeSerializer {
    @Override
    public CommonStructure deSerialize(JsonNode jObj, SerializeContext context) {
        DefaultDataTransferObject result = new DefaultDataTransferObject();
        DataTransferObjectSerializerTemplate baseSerializer = new DataTransferObjectSerializerTemplate();
        // The template fills the new object first, and its kind is already KIND from the
        // constructor. Extensions are read afterwards from the same JSON node.
        baseSerializer.deserialize(result, jObj, context);
        BaseExtensionSerializer.deSerialize(result, jObj);
        return result;
    }

    @Override
    public JsonNode serialize(CommonStructure structure, SerializeContext context) {
        JsonNode result = new ObjectMapper().createObjectNode();
        DataTransferObjectSerializerTemplate baseSerializer = new DataTransferObjectSerializerTemplate();
        // The casts are unchecked, so the structure must be a DataTransferObject for this line and
        // a BaseExtension for the next, or ClassCastException is thrown.
        baseSerializer.serialize(result, (DataTransferObject) structure, context);
        BaseExtensionSerializer.serializer((BaseExtension) structure, result);
        return result;
    }
}
