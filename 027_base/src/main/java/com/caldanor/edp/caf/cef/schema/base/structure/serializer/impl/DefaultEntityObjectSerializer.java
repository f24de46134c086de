/*
 * Reads and writes DefaultEntityObject as JSON. EntityObjectSerializerTemplate handles the entity
 * object's own data, and BaseExtensionSerializer then handles the extension data on the same node.
 * No state is kept: each call builds its own template and, when writing, its own ObjectMapper.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.impl.DefaultEntityObject;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.template.EntityObjectSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.caldanor.edp.caf.cef.schema.structure.EntityObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DefaultEntityObjectSerializer implements CommonStructureSerializer, CommonStructureDeSerializer {
    @Override
    public CommonStructure deSerialize(JsonNode jObj, SerializeContext context) {
        DefaultEntityObject result = new DefaultEntityObject();
        EntityObjectSerializerTemplate baseSerializer = new EntityObjectSerializerTemplate();
        // The object's kind is already KIND from its constructor when the template fills it.
        baseSerializer.deSerialize(result, jObj, context);
        BaseExtensionSerializer.deSerialize(result, jObj);
        return result;
    }

    @Override
    public JsonNode serialize(CommonStructure structure, SerializeContext context) {
        // Starts from an empty object node that the template and then the extension serializer
        // both write into.
        JsonNode result = new ObjectMapper().createObjectNode();
        EntityObjectSerializerTemplate baseSerializer = new EntityObjectSerializerTemplate();
        // The structure must be an EntityObject and a BaseExtension, or one of the two unchecked
        // casts throws ClassCastException.
        baseSerializer.serialize(result, (EntityObject) structure, context);
        BaseExtensionSerializer.serializer((BaseExtension) structure, result);
        return result;
    }
}
