/*
 * Reads and writes a value object with the common structure template and stores its root under
 * "structureId", where aggregates use "rootId". Reading then finds the root among the rebuilt
 * structured types and links operation parameters and return values to structured types.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseAggregate;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.refHandler.CommonStructureRefHandler;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.datatype.ValueObjectType;
import com.caldanor.edp.caf.cef.schema.structure.ValueObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ValueObjectSerializerTemplate {

    public void serialize(JsonNode jObj, ValueObject vo, SerializeContext context) {
        CommonStructureSerializerTemplate commonStructureSerializer = new CommonStructureSerializerTemplate();
        commonStructureSerializer.Serialize(jObj, vo, context);

        //序列化 vo 的Root
        ValueObjectType valueObjectType
                 = vo.getDataType();
        // The id comes from the value object's data type, and on reading it is matched against the
        // structured type ids.
        JsonUtil.setPropValue(jObj, "structureId", valueObjectType.getId());
    }


    public void deserialize(ValueObject valueObject, JsonNode jObj, SerializeContext context) {
        BaseAggregate baseAggregate = (BaseAggregate) valueObject;
        //和聚合一样
        CommonStructureSerializerTemplate commonStructureSerializer = new CommonStructureSerializerTemplate();
        // The aggregate template is not reused because it reads "rootId". The cast requires the
        // value object to be a BaseAggregate.
        commonStructureSerializer.deserialize(baseAggregate, jObj, context);

        String rootId = JsonUtil.getPropValue(jObj, "structureId", String.class);

        //反序列化 RootId
        baseAggregate.setRoot(baseAggregate.getStructuredTypes().stream().filter(new Predicate<StructuredType>() {
            @Override
            public boolean test(StructuredType t) {
                return t.getId().equals(rootId);
            }
        }).collect(Collectors.toList()).get(0));


        //处理操作参数/返回值的引用
        List<StructuredType> allStructureTypes = CommonStructureRefHandler.getAllStructuredTypes(valueObject);
        //构建 操作参数/返回值 需要的 StructuredType引用
        CommonStructureRefHandler.handleOperationRefer(allStructureTypes, valueObject.getOperations());
    }
}
