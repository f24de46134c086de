/*
 * Writes and reads an aggregate as JSON. It runs the common structure template, then records the
 * root structured type by its id under "rootId". On reading, the root is looked up among the
 * structured types the common template has just rebuilt, so that step must come first.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseAggregate;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.structure.Aggregate;

import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AggregateSerializerTemplate {

    public void serialize(JsonNode treeJObj, Aggregate aggregate, SerializeContext context) {
        CommonStructureSerializerTemplate commonStructureSerializer = new CommonStructureSerializerTemplate();
        commonStructureSerializer.Serialize(treeJObj, aggregate, context);
        //序列化RootId
        StructuredType root = aggregate.getRoot();
        // Only the id is stored, because the root object is already among the serialized
        // structured types.
        JsonUtil.setPropValue(treeJObj, "rootId", root.getId());
    }

    public void deSerialize(BaseAggregate baseAggregate, JsonNode jObj, SerializeContext context) {
        CommonStructureSerializerTemplate commonStructureSerializer = new CommonStructureSerializerTemplate();
        commonStructureSerializer.deserialize(baseAggregate, jObj, context);
        //反序列化 RootId
        String rootId = JsonUtil.getPropValue(jObj, "rootId", String.class);
        // Takes the first structured type whose id equals rootId. If none matches, including when
        // rootId is absent, get(0) throws IndexOutOfBoundsException.
        baseAggregate.setRoot(baseAggregate.getStructuredTypes().stream().filter(new Predicate<StructuredType>() {
            @Override
            public boolean test(StructuredType t) {
                return t.getId().equals(rootId);
            }
        }).collect(Collectors.toList()).get(0));
    }


}
