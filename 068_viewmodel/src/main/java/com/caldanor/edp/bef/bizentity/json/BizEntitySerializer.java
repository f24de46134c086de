/*
 * Writes a business entity as one JSON object in a fixed order: ID, Code, Name, GeneratedConfigID,
 * VersionContronInfo and MainObject when present, then the BizMgrActions array and Variables.
 * GspBusinessEntity is annotated to use this class and BizEntityDeserializer, so toJson and
 * fromJson on the shared mapper reach them. Both helpers back GspBusinessEntity.clone and
 * BizEntityContentSerializer.
 */
package com.caldanor.edp.bef.bizentity.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.operation.BizOperation;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectSerializer;

import java.io.IOException;

/**
 * Writes a business entity: its header, its main object with the object tree, and its manager
 * actions and variables. BizEntityDeserializer reads the same form.
 */
public class BizEntitySerializer extends JsonSerializer<GspBusinessEntity> {
    /**
     * A plain ObjectMapper with no extra configuration; the entity's own annotations choose how it
     * is written and read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    /**
     * Wraps Jackson's checked exception in a RuntimeException, so callers such as clone need no
     * try block.
     */
    public static String toJson(GspBusinessEntity be) {
        try {
            return MAPPER.writeValueAsString(be);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("业务实体序列化失败", e);
        }
    }

    /**
     * Wraps read failures the same way; the result is a new entity built by BizEntityDeserializer.
     */
    public static GspBusinessEntity fromJson(String json) {
        try {
            return MAPPER.readValue(json, GspBusinessEntity.class);
        } catch (IOException e) {
            throw new RuntimeException("业务实体反序列化失败", e);
        }
    }

    @Override
    public void serialize(GspBusinessEntity value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(jsonGenerator);
        SerializerUtils.writePropertyValue(jsonGenerator, "ID", value.getID());
        SerializerUtils.writePropertyValue(jsonGenerator, "Code", value.getCode());
        SerializerUtils.writePropertyValue(jsonGenerator, "Name", value.getName());
        SerializerUtils.writePropertyValue(jsonGenerator, "GeneratedConfigID", value.getGeneratedConfigID());
        // Omitted when null. The deserializer then leaves the field unset, so null survives a
        // round trip.
        if (value.getVersionContronInfo() != null) {
            SerializerUtils.writePropertyValue(jsonGenerator, "VersionContronInfo", value.getVersionContronInfo());
        }
        // Written with the common object serializer and read back by BizObjectDeserializer, which
        // recreates the nodes as business-entity types.
        if (value.getMainObject() != null) {
            SerializerUtils.writePropertyName(jsonGenerator, "MainObject");
            new CmObjectSerializer().serialize(value.getMainObject(), jsonGenerator, serializerProvider);
        }
        // Always written, as an empty array when there are no actions, because the deserializer
        // steps into an array for this property.
        SerializerUtils.writePropertyName(jsonGenerator, "BizMgrActions");
        try {
            jsonGenerator.writeStartArray();
            // Each action becomes a flat object with the same seven string properties
            // readMgrAction accepts.
            for (BizOperation action : value.getBizMgrActions()) {
                SerializerUtils.writeStartObject(jsonGenerator);
                SerializerUtils.writePropertyValue(jsonGenerator, "ID", action.getID());
                SerializerUtils.writePropertyValue(jsonGenerator, "Code", action.getCode());
                SerializerUtils.writePropertyValue(jsonGenerator, "Name", action.getName());
                SerializerUtils.writePropertyValue(jsonGenerator, "Description", action.getDescription());
                SerializerUtils.writePropertyValue(jsonGenerator, "ComponentId", action.getComponentId());
                SerializerUtils.writePropertyValue(jsonGenerator, "ComponentName", action.getComponentName());
                SerializerUtils.writePropertyValue(jsonGenerator, "ComponentPkgName", action.getComponentPkgName());
                SerializerUtils.writeEndObject(jsonGenerator);
            }
            jsonGenerator.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException("业务实体动作序列化失败", e);
        }
        // Written last and always present, since the entity's map is created with the entity and
        // has no setter.
        SerializerUtils.writePropertyValue(jsonGenerator, "Variables", value.getVariables());
        SerializerUtils.writeEndObject(jsonGenerator);
    }
}
