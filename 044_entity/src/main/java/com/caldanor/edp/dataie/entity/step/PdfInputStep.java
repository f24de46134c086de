/*
 * Builds a PDF input step from a JSON node. The parent reads the common file-input fields, then
 * each element of the InputSheetRules array is turned into a PdfInputRule, kept in array order.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class PdfInputStep extends FileInputStep {

    @JsonProperty("InputSheetRules")
    private List<PdfInputRule> inputSheetRules;

    public PdfInputStep() {
    }

    public PdfInputStep(JsonNode jsonNode) {
        super(jsonNode);
        inputSheetRules = new ArrayList<PdfInputRule>();
        JsonNode inputSheetRulesList = jsonNode.path("InputSheetRules");
        // No null check is needed, because path returns a missing node of size 0 for an absent key
        // and the loop then adds nothing.
        for (int i = 0; i < inputSheetRulesList.size(); i++) {
            inputSheetRules.add(new PdfInputRule(inputSheetRulesList.get(i)));
        }
    }
}
