/*
 * Describes one data area of a PDF page: its range, element type ID, elements, layout codes, item
 * count and offset. It is built either by Jackson binding or by the JsonNode constructor, which
 * passes each nested node to PdfRange or PdfElement.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

@lombok.Data
public class PdfDataArea {

    public PdfDataArea() {
    }

    public PdfDataArea(JsonNode jsonNode) {
        areaRange = new PdfRange(jsonNode.path("AreaRange"));
        refAOID = jsonNode.path("RefAOID").asText();
        pdfElements = new ArrayList<>();
        JsonNode pdfElementsList = jsonNode.path("PdfElements");
        for (int i = 0; i < pdfElementsList.size(); i++) {
            pdfElements.add(new PdfElement(pdfElementsList.get(i)));
        }
        // A missing AreaType reads as 0 and becomes NotList; a code outside 0 to 2 leaves the
        // field null.
        areaType = com.caldanor.edp.dataie.entity.tablerule.pdfrule.AreaType.forValue(jsonNode.path("AreaType").asInt());
        pageAreaType = com.caldanor.edp.dataie.entity.tablerule.pdfrule.PageAreaType.forValue(jsonNode.path("PageAreaType").asInt());
        // The default of 1 holds only for the no-argument path; here the value is always
        // overwritten, giving 0 when AreaNumber is absent.
        areaNumber = jsonNode.path("AreaNumber").asInt();
        areaOffset = jsonNode.path("AreaOffset").asInt();
    }

    /**
     * 区域的范围
     */
    @JsonProperty("AreaRange")
    private PdfRange areaRange;

    /**
     * 数据要素的类型标识ID
     */
    @JsonProperty("RefAOID")
    private String refAOID;

    /**
     * PDF文档要素
     */
    @JsonProperty("PdfElements")
    private List<PdfElement> pdfElements;

    /**
     * 数据区域与PDF表格对应的类型
     */
    @JsonProperty("AreaType")
    private AreaType areaType;

    /**
     * 数据区域的排列方向
     */
    @JsonProperty("PageAreaType")
    private PageAreaType pageAreaType;

    /**
     * 数据项个数
     */
    @JsonProperty("AreaNumber")
    private int areaNumber = 1;

    /**
     * 数据区域与另一个数据区域（即AOID）的偏移单位
     */
    @JsonProperty("AreaOffset")
    private int areaOffset;
}
