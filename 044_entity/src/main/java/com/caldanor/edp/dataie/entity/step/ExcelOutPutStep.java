/*
 * Builds an Excel output step from a JSON node. After the parent constructor runs, each
 * OutputSheetRules element becomes an ExcelSheetOutputRule, stored through the inherited setter.
 * IncludeTemplate is read as a flag, and the export format is resolved from ExportFileExtension
 * with the same step-name rule the Excel input step applies.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.entity.tablerule.ExcelSheetOutputRule;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;

@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelOutPutStep extends FileOutputStep {

    @JsonProperty("ExportFileExtension")
    private ExcelVersion exportFileExtension;
    @JsonProperty("IncludeTemplate")
    private boolean includeTemplate;

    public ExcelOutPutStep() {
    }

    public ExcelOutPutStep(JsonNode jsonNode) {
        super(jsonNode);
        // The list is declared with the base rule type, matching what is passed to
        // setOutputSheetRules below.
        ArrayList<ObjectOutputRule> outputRuleList = new ArrayList<ObjectOutputRule>();
        JsonNode outputRuleListJson = jsonNode.path("OutputSheetRules");
        if (outputRuleListJson != null && !outputRuleListJson.toString().isEmpty() && outputRuleListJson.size() > 0) {
            for (int i = 0; i < outputRuleListJson.size(); i++) {
                outputRuleList.add(new ExcelSheetOutputRule(outputRuleListJson.get(i)));
            }
        }
        // The setter runs even when no rules were read, so whatever the parent stored here is
        // replaced by an empty list.
        this.setOutputSheetRules(outputRuleList);
        // asBoolean yields false when the key is absent.
        this.includeTemplate = jsonNode.path("IncludeTemplate").asBoolean();
        exportFileExtension = ExcelVersion.forValue(findExcelVersion(jsonNode));
    }

    private int findExcelVersion(JsonNode jsonNode) {
        String stepName = jsonNode.path("StepName").asText();
        // A name without any marker keeps ExportFileExtension as given; "et" matches anywhere
        // inside the name.
        if(!stepName.contains("WPS") && !stepName.contains("et") && !stepName.contains("ett")){
            return jsonNode.path("ExportFileExtension").asInt();
        }
        else{
            // For marked names, 0 or 3 resolve to 3 and any other value to 4; for example,
            // ExportFileExtension 1 on a step named "WPS export" gives 4.
            if(jsonNode.path("ExportFileExtension").asInt()==0 || jsonNode.path("ExportFileExtension").asInt()==3){
                return 3;
            }
            else{
                return 4;
            }
        }
    }
}
