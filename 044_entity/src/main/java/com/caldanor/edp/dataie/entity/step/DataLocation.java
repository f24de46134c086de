/*
 * Holds where data starts inside an object: a start row and column plus a Separated2Front count.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * @Description 数据位置
 */
@Data
public class DataLocation {

    @JsonProperty("ObjId")
    private String objId;

    @JsonProperty("Separated2Front")
    private int separated2Front = 0;

    @JsonProperty("StartColumn")
    private int startColumn = 1;

    @JsonProperty("StartRow")
    private int startRow = 1;

    public DataLocation(){}

    /**
     * Absent keys read as 0 here, so the defaults of 1 for startColumn and startRow hold only for
     * the no-argument constructor.
     */
    public DataLocation(JsonNode locationNode) {
        this.objId = locationNode.path("ObjId").asText();
        this.separated2Front = locationNode.path("Separated2Front").asInt();
        this.startColumn = locationNode.path("StartColumn").asInt();
        this.startRow = locationNode.path("StartRow").asInt();
    }
}
