/*
 * Describes a rectangular area of a PDF page by integer position and size plus a range type; it is
 * bound by Jackson, read from a JsonNode, or duplicated field by field with copy().
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * 页面上的一块区域
 */
@Data
public class PdfRange {
    @JsonProperty("X")
    private int x;
    @JsonProperty("Y")
    private int y;
    @JsonProperty("Width")
    private int width;
    @JsonProperty("Height")
    private int height;
    @JsonProperty("RangeType")
    private PdfRangeType rangeType;

    public PdfRange() {
    }

    public PdfRange(JsonNode jsonNode) {
        x = jsonNode.path("X").asInt();
        y = jsonNode.path("Y").asInt();
        width = jsonNode.path("Width").asInt();
        height = jsonNode.path("Height").asInt();
        // The range type arrives as a number and is mapped through PdfRangeType.forValue; a
        // missing key reads as 0 via asInt, so whatever forValue returns for 0 is stored.
        rangeType = PdfRangeType.forValue(jsonNode.path("RangeType").asInt());
    }

    public PdfRange copy() {
        PdfRange range = new PdfRange();
        range.x = x;
        range.y = y;
        range.width = width;
        range.height = height;
        range.rangeType = rangeType;
        return range;
    }
}
