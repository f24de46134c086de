/*
 * One PDF page: its page number and the data areas on it, each area built from an element of the
 * DataAreas array.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

@lombok.Data
public class PdfPage {

    public PdfPage() {
    }

    public PdfPage(JsonNode jsonNode) {
        number = jsonNode.path("Number").asInt();
        dataAreas = new ArrayList<>();
        JsonNode dataAreasList = jsonNode.path("DataAreas");
        // size() of a missing or non-container node is 0, so an absent DataAreas yields an empty
        // list.
        for (int i = 0; i < dataAreasList.size(); i++) {
            dataAreas.add(new PdfDataArea(dataAreasList.get(i)));
        }
    }

    /**
     * 页码
     */
    @JsonProperty("Number")
    private int number;

    /**
     * 数据区域
     */
    @JsonProperty("DataAreas")
    private List<PdfDataArea> dataAreas;
}
