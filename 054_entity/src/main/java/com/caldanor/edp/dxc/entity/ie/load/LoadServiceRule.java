/*
 * Adds a template flag and a list of per-table ExcelOutputRule layouts to the shared rule. Because
 * callSuper = true, equals and hashCode also compare the inherited fields.
 */
package com.caldanor.edp.dxc.entity.ie.load;

import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoadServiceRule extends CommonServiceRule {

    private boolean includeTemplate;
    /**
     * The setter stores the caller's list and the getter returns that same reference, so changes
     * made by either side show in this rule.
     */
    private List<ExcelOutputRule> excelOutputRules;

    public boolean isIncludeTemplate() {
        return includeTemplate;
    }

    public List<ExcelOutputRule> getExcelOutputRules() {
        return excelOutputRules;
    }

    public void setIncludeTemplate(boolean includeTemplate) {
        this.includeTemplate = includeTemplate;
    }

    public void setExcelOutputRules(List<ExcelOutputRule> excelOutputRules) {
        this.excelOutputRules = excelOutputRules;
    }
}
