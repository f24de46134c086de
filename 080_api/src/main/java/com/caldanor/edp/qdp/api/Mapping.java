/*
 * Maps one source element, named by its BE, object and element IDs, to a target query property.
 * MappingSerializer and MappingDeserializer named in the annotations handle its JSON, and unlike
 * FieldMap it has no ID, map type, constant or expression, only the direct element-to-property
 * link.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.MappingDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.MappingSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

@JsonSerialize(using = MappingSerializer.class)
@JsonDeserialize(using = MappingDeserializer.class)
public class Mapping implements ISerializer {
    @JsonProperty("SourceBEID")
    private String sourceBEID;
    @JsonProperty("SourceObjectID")
    private String sourceObjectID;
    @JsonProperty("SourceElementID")
    private String sourceElementID;
    @JsonProperty("TargetQueryPropertyID")
    private String targetQueryPropertyID;

    public String getSourceBEID() {
        return sourceBEID;
    }

    public void setSourceBEID(String v) {
        sourceBEID = v;
    }

    public String getSourceObjectID() {
        return sourceObjectID;
    }

    public void setSourceObjectID(String v) {
        sourceObjectID = v;
    }

    public String getSourceElementID() {
        return sourceElementID;
    }

    public void setSourceElementID(String v) {
        sourceElementID = v;
    }

    public String getTargetQueryPropertyID() {
        return targetQueryPropertyID;
    }

    public void setTargetQueryPropertyID(String v) {
        targetQueryPropertyID = v;
    }

    /**
     * The tag JsonConvertorFactory pairs with Mapping; FieldMap's is "Mapping".
     */
    @JsonProperty("NodeType")
    private String nodeType = "Mappingold";

    /**
     * Returns the stored tag: "Mappingold" on a new instance, or whatever setNodeType or
     * deserialization last stored.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType = v;
    }
}
