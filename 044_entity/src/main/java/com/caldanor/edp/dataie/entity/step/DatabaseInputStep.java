/*
 * Describes a table input step. The parent reads the shared step fields, then each LoadRules entry
 * becomes a TableInputRule in array order, and IsOrganizeChange is read as a flag.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.tablerule.TableInputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 表输入步骤
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DatabaseInputStep extends CommonStep {


    @JsonProperty("LoadRules")
    private List<TableInputRule> loadRules;

    @JsonProperty("IsOrganizeChange")
    private boolean isOrganizeChange;

    /**
     * Leaves loadRules null, unlike the node constructor.
     */
    public DatabaseInputStep(){}

    public DatabaseInputStep(JsonNode jsonNode) {
        super(jsonNode);
        this.loadRules = new ArrayList<>();
        JsonNode loadRulesJsonNode = jsonNode.path("LoadRules");
        // The list is created before this check, so a missing or empty LoadRules key leaves it
        // empty rather than null.
        if (loadRulesJsonNode != null && !loadRulesJsonNode.toString().isEmpty() && loadRulesJsonNode.size() > 0) {
            for (int i = 0; i < loadRulesJsonNode.size(); i++) {
                this.loadRules.add(new TableInputRule(loadRulesJsonNode.get(i)));
            }
        }
        // A missing IsOrganizeChange key reads as false.
        this.isOrganizeChange = jsonNode.path("IsOrganizeChange").asBoolean();
    }

}
