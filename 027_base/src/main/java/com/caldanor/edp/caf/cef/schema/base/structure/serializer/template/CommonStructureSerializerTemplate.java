/*
 * Converts the fields that every structure shares between a structure object and a JSON object:
 * six scalar properties, a "structuredTypes" array and a "refStructures" array. Nested elements
 * are handled by serializers from the factories on the SerializeContext. When writing, the element
 * itself picks its serializer; when reading, its "kind" string does. Reading fills a
 * caller-supplied BaseCommonStructure in place and finishes by resolving property references.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseCommonStructure;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.refHandler.CommonStructureRefHandler;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

import java.util.ArrayList;

public class CommonStructureSerializerTemplate {

    /**
     * 通用结构序列化方法，包含了：id、uri、kind、code、name、description、structuredTypes、refStructures
     */
    public void Serialize(JsonNode treeJObj, CommonStructure commonStructure, SerializeContext context) {
        JsonUtil.setPropValue(treeJObj, "id", commonStructure.getId());
        JsonUtil.setPropValue(treeJObj, "uri", commonStructure.getUri());
        JsonUtil.setPropValue(treeJObj, "code", commonStructure.getCode());
        JsonUtil.setPropValue(treeJObj, "name", commonStructure.getName());
        JsonUtil.setPropValue(treeJObj, "kind", commonStructure.getKind());
        JsonUtil.setPropValue(treeJObj, "description", commonStructure.getDescription());

        //序列化所有 StructuredType
        ArrayNode allStructuresJArray = JsonUtil.addEmptyArray(treeJObj, "structuredTypes");
        if (commonStructure.getStructuredTypes() != null) {
            for (StructuredType structuredType : commonStructure.getStructuredTypes()) {
                // The factory picks a serializer for each element, so one list may mix structured
                // type kinds, each written in its own format.
                DataTypeSerializer structuredTypeSerializer = context.getDataTypeSerializerFactory().getSerializer(structuredType);
                JsonNode structureJObj = structuredTypeSerializer.serialize(structuredType, context);
                allStructuresJArray.add(structureJObj);
            }
        }

        //序列化引用结构树
        ArrayNode refStructureTreesJArray = JsonUtil.addEmptyArray(treeJObj, "refStructures");
        if (commonStructure.getRefStructures() != null) {
            for (CommonStructure refStructure : commonStructure.getRefStructures()) {
                CommonStructureSerializer treeSerializer = context.getStructureSerializerFactory().getSerializer(refStructure);
                JsonNode refStructureJObj = treeSerializer.serialize(refStructure, context);
                refStructureTreesJArray.add(refStructureJObj);
            }
        }
    }

    /**
     * 公共结构反序列化方法，包含了：id、uri、kind、code、name、description、structuredTypes以及refStructures
     */
    public void deserialize(BaseCommonStructure tree, JsonNode jObj, SerializeContext context) {
        // tree and instance are the same object; the method returns nothing and works only by
        // changing it.
        BaseCommonStructure instance = tree;
        instance.setKind(JsonUtil.getPropValue(jObj, "kind", String.class));
        instance.setId(JsonUtil.getPropValue(jObj, "id", String.class));
        instance.setUri(JsonUtil.getPropValue(jObj, "uri", String.class));
        instance.setCode(JsonUtil.getPropValue(jObj, "code", String.class));
        instance.setName(JsonUtil.getPropValue(jObj, "name", String.class));
        instance.setDescription(JsonUtil.getPropValue(jObj, "description", String.class));

        //反序列化所有 StructuredType
        tree.setStructuredTypes(new ArrayList<>());
        ArrayNode allStructures = JsonUtil.getPropValue(jObj, "structuredTypes", ArrayNode.class);
        if (allStructures != null) {
            for (JsonNode structureJObj : allStructures) {
                // The element's own "kind" selects the deserializer, and its result is cast to
                // StructuredType, so any other returned type fails here with ClassCastException.
                String structureKind = JsonUtil.getPropValue(structureJObj, "kind", String.class);
                //todo 这里如何处理，当某一个结构的kind不在识别的范围内。
                // 直接报错完全识别不了，也会导致其他引用无法正常反序列化
                DataTypeDeSerializer structureSerializer = context.getDataTypeSerializerFactory().getDeSerializer(structureKind);
                StructuredType structure = (StructuredType) structureSerializer.deSerialize(structureJObj, context);
                tree.getStructuredTypes().add(structure);
            }
        }

        //反序列化 引用结构树
        instance.setRefStructures(new ArrayList<>());
        ArrayNode refTrees = JsonUtil.getPropValue(jObj, "refStructures", ArrayNode.class);
        if (refTrees != null) {
            for (JsonNode refTree : refTrees) {
                String refTreeKind = JsonUtil.getPropValue(refTree, "kind", String.class);
                CommonStructureDeSerializer refTreeSerializer = context.getStructureSerializerFactory().getDeSerializer(refTreeKind);
                // Each reference is rebuilt as a full structure object by the deserializer
                // registered for its kind.
                BaseCommonStructure structureTree = (BaseCommonStructure) refTreeSerializer.deSerialize(refTree, context);
                instance.getRefStructures().add(structureTree);
            }
        }

        //在子结构构造完成后，将引用节点转换成实体节点
        CommonStructureRefHandler.handlePropRefer(instance);
    }


}
