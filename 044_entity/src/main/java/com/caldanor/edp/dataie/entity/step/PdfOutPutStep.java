/*
 * Builds a PDF output step from a JSON node. After the parent constructor, each OutputSheetRules
 * element becomes a PdfOutputRule, and the resulting list is stored through the inherited
 * setOutputSheetRules.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.entity.tablerule.PdfOutputRule;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;

import java.util.ArrayList;

public class PdfOutPutStep extends FileOutputStep {

    public PdfOutPutStep() {
    }

    public PdfOutPutStep(JsonNode jsonNode) {
        super(jsonNode);
        ArrayList<ObjectOutputRule> objectOutputRules = new ArrayList<ObjectOutputRule>();
        JsonNode objectOutputRuleList = jsonNode.path("OutputSheetRules");
        for (int i = 0; i < objectOutputRuleList.size(); i++) {
            ObjectOutputRule objectOutputRule = new PdfOutputRule(objectOutputRuleList.get(i));
            objectOutputRules.add(objectOutputRule);
        }
        // Called even for an empty list, so any value the parent constructor stored under this
        // name is overwritten.
        this.setOutputSheetRules(objectOutputRules);
    }
}
