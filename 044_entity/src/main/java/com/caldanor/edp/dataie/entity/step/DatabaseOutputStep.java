/*
 * Describes a table output step. The parent constructor reads the shared step fields from the
 * node, then each ExtractionRules entry becomes a TableOutputRule, kept in array order.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.tablerule.TableOutputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 表输出步骤
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DatabaseOutputStep extends CommonStep {


    @JsonProperty("ExtractionRules")
    private List<TableOutputRule> extractionRules;

    /**
     * Leaves extractionRules null, unlike the node constructor.
     */
    public DatabaseOutputStep(){}

    public DatabaseOutputStep(JsonNode jsonNode) {
        super(jsonNode);
        // Created before the check, so callers get an empty list, not null, when ExtractionRules
        // is missing or empty.
        this.extractionRules = new ArrayList<>();
        JsonNode extractionRulesJsonNode = jsonNode.path("ExtractionRules");
        if (extractionRulesJsonNode != null && !extractionRulesJsonNode.toString().isEmpty() && extractionRulesJsonNode.size() > 0) {
            for (int i = 0; i < extractionRulesJsonNode.size(); i++) {
                this.extractionRules.add(new TableOutputRule(extractionRulesJsonNode.get(i)));
            }
        }
    }

}
