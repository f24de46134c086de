/*
 * Models a text element on a PDF page: its value, the prefix and suffix around it, another element
 * referenced by id, and the page range the value is read from. Instances come from Jackson binding
 * or from a JsonNode, and copy() gives a duplicate that owns a fresh PdfRange.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * 页面上的一个文本元素：名称、值、前后缀与取值区域
 */
@Data
public class PdfElement {
    @JsonProperty("ID")
    private String iD;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private String value;
    @JsonProperty("Prefix")
    private String prefix;
    @JsonProperty("Suffix")
    private String suffix;
    @JsonProperty("RefElementID")
    private String refElementID;
    @JsonProperty("ValueRange")
    private PdfRange valueRange;

    public PdfElement() {
    }

    /**
     * Every key is read through path(), so an absent key gives empty text, and an absent
     * ValueRange still produces a PdfRange built from a missing node.
     */
    public PdfElement(JsonNode jsonNode) {
        iD = jsonNode.path("ID").asText();
        name = jsonNode.path("Name").asText();
        value = jsonNode.path("Value").asText();
        prefix = jsonNode.path("Prefix").asText();
        suffix = jsonNode.path("Suffix").asText();
        refElementID = jsonNode.path("RefElementID").asText();
        valueRange = new PdfRange(jsonNode.path("ValueRange"));
    }

    public PdfElement copy() {
        PdfElement element = new PdfElement();
        element.iD = iD;
        element.name = name;
        element.value = value;
        element.prefix = prefix;
        element.suffix = suffix;
        element.refElementID = refElementID;
        // The range is copied through PdfRange.copy, so changing the duplicate's range leaves this
        // element's range unchanged; the strings are shared because they are immutable.
        element.valueRange = valueRange == null ? null : valueRange.copy();
        return element;
    }
}
