/*
 * Describes a PDF import as a list of page definitions plus the ID of the data model the pages
 * relate to. The JsonNode constructor builds one PdfPage per element of PdfPages, in array order,
 * after ObjectInputRule has read the shared keys.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectInputRule;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfPage;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Pdf文件导入规则
 * 1.Pdf数据页（集合）
 * 2.关联的数据模型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PdfInputRule extends ObjectInputRule {
    /**
     * Pdf页详情
     */
    @JsonProperty("PdfPages")
    private List<PdfPage> pdfPages;
    /**
     * 关联的数据模型ID
     */
    @JsonProperty("ModelID")
    private String modelID;

    public PdfInputRule() {
    }

    public PdfInputRule(JsonNode jsonNode) {
        super(jsonNode);
        modelID = jsonNode.path("ModelID").asText();
        //解析Pdf页详情
        pdfPages = new ArrayList<PdfPage>();
        // If PdfPages is missing, path returns a missing node whose size is 0. The loop then runs
        // no times and pdfPages stays empty but not null.
        JsonNode pdfPagesList = jsonNode.path("PdfPages");
        for (int i = 0 ;i < pdfPagesList.size() ; i++){
            JsonNode pdf = pdfPagesList.get(i);
            pdfPages.add(new PdfPage(pdf));
        }
    }
}
