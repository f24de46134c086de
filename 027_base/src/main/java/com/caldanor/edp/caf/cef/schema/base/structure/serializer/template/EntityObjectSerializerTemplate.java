/*
 * Extends the aggregate JSON format for entities with an "entityRelations" map and an "operations"
 * array. Serialization appends these after the aggregate fields. Deserialization first rebuilds
 * the aggregate part, then the relations and operations, and finally links operation parameters
 * and return values to structured types. That last step needs both the structured types and the
 * operations already deserialized, so the order of steps must be kept.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.template;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseEntityObject;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.refHandler.CommonStructureRefHandler;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.structure.EntityObject;
import com.caldanor.edp.caf.cef.schema.structure.EntityRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntityObjectSerializerTemplate {

    public void serialize(JsonNode jObj, EntityObject entity, SerializeContext context) {
        //复用 聚合结构的序列化模板方法
        AggregateSerializerTemplate aggregateSerializer = new AggregateSerializerTemplate();
        aggregateSerializer.serialize(jObj, entity, context);

        //序列化实体关联
        if (entity.getEntityRelations() != null) {
            // The relations map is written whole through JsonUtil, and the key is left out
            // entirely when the relations are null.
            JsonUtil.setPropValue(jObj, "entityRelations", entity.getEntityRelations());
        }

        //序列化 本地操作
        ArrayNode operationsJArray = JsonUtil.addEmptyArray(jObj, "operations");
        if (entity.getOperations() != null) {
            for (Operation operation : entity.getOperations()) {
                OperationSerializer operationSerializer = context.getOperationSerializerFactory().getSerializer(operation);
                JsonNode operationJObj = operationSerializer.serialize(operation, context);
                operationsJArray.add(operationJObj);
            }
        }
    }

    public void deSerialize(BaseEntityObject baseEntity, JsonNode jObj, SerializeContext context) {
        //复用 聚合结构的反序列化模板方法
        AggregateSerializerTemplate aggregateSerializer = new AggregateSerializerTemplate();
        aggregateSerializer.deSerialize(baseEntity, jObj, context);

        //反序列化 实体关联
        TypeReference<Map<String, Map<String, List<EntityRelation>>>> reference
                = new TypeReference<Map<String, Map<String, List<EntityRelation>>>>() {
        };
        baseEntity.setEntityRelations(JsonUtil.getPropValue(jObj, "entityRelations", reference));

        //反序列化 本地操作
        baseEntity.setOperations(new ArrayList<>());
        JsonNode operationsJArray = JsonUtil.getPropValue(jObj, "operations", JsonNode.class);
        if (operationsJArray != null) {
            for (JsonNode opJObj : operationsJArray) {
                String opKind = JsonUtil.getPropValue(opJObj, "kind", String.class);
                // Each operation's "kind" string picks its deserializer from the operation
                // serializer factory.
                OperationDeSerializer opSerializer = context.getOperationSerializerFactory().getDeSerializer(opKind);
                Operation op = opSerializer.deSerialize(opJObj, context);
                baseEntity.getOperations().add(op);
            }
        }

        //处理操作参数/返回值的引用,获取当前实体中的所有StructuredType
        List<StructuredType> allStructureTypes = CommonStructureRefHandler.getAllStructuredTypes(baseEntity);
        //构建 操作参数/返回值 需要的 StructuredType引用
        CommonStructureRefHandler.handleOperationRefer(allStructureTypes, baseEntity.getOperations());
    }

}
