/*
 * Writes and reads a data transfer object exactly as an aggregate, handing both directions to the
 * aggregate template, so its JSON has the common structure fields plus "rootId".
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseAggregate;
import com.caldanor.edp.caf.cef.schema.structure.DataTransferObject;

public class DataTransferObjectSerializerTemplate {

    public void serialize(JsonNode jObj, DataTransferObject dto, SerializeContext context) {
        //和聚合一样
        AggregateSerializerTemplate aggregateSerializer = new AggregateSerializerTemplate();
        aggregateSerializer.serialize(jObj, dto, context);
    }

    public void deserialize(DataTransferObject dto, JsonNode jObj, SerializeContext context) {
        //和聚合一样
        AggregateSerializerTemplate aggregateSerializer = new AggregateSerializerTemplate();
        // The cast requires the dto to be a BaseAggregate at runtime; otherwise a
        // ClassCastException is thrown before any field is read.
        aggregateSerializer.deSerialize((BaseAggregate) dto, jObj, context);
    }
}
