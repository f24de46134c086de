/*
 * Builds an Excel input step from a JSON node. The parent constructor reads the shared file-input
 * fields first. Each element of the InputSheetRules array then becomes an ExcelSheetInputRule, and
 * the file format is resolved from ImportFileExtension using a rule keyed on the step name.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dataie.entity.tablerule.ExcelSheetInputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelInputStep extends FileInputStep {

    @JsonProperty("InputSheetRules")
    private List<ExcelSheetInputRule> inputSheetRules;
    @JsonProperty("ImportFileExtension")
    private ExcelVersion importFileExtension;

    public ExcelInputStep() {
    }

    public ExcelInputStep(JsonNode jsonNode) {
        super(jsonNode);
		inputSheetRules = new ArrayList<ExcelSheetInputRule>();
        JsonNode inputSheetRulesJson = jsonNode.path("InputSheetRules");
		// Jackson's path returns a missing node of size 0 for an absent key, so the list stays
		// empty rather than null.
		if (inputSheetRulesJson != null && !inputSheetRulesJson.toString().isEmpty() && inputSheetRulesJson.size() > 0) {
			for (int i = 0; i < inputSheetRulesJson.size(); i++) {
				inputSheetRules.add(new ExcelSheetInputRule(inputSheetRulesJson.get(i)));
			}
		}
        importFileExtension = ExcelVersion.forValue(findExcelVersion(jsonNode));
    }

    private int findExcelVersion(JsonNode jsonNode) {
        String stepName = jsonNode.path("StepName").asText();
        // Step names containing none of the three markers use the stored number unchanged. Because
        // "et" is a plain substring test, a name such as "Sheet import" also takes the else
        // branch.
        if(!stepName.contains("WPS") && !stepName.contains("et") && !stepName.contains("ett")){
            return jsonNode.path("ImportFileExtension").asInt();
        }
        else {
            // In the else branch, 0 (which asInt also returns for an absent or non-numeric value)
            // and 3 both map to 3. Any other number, for example 1, maps to 4.
            if (jsonNode.path("ImportFileExtension").asInt() == 0 || jsonNode.path("ImportFileExtension").asInt() == 3) {
                return 3;
            } else {
                return 4;
            }
        }

    }
}
