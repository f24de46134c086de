package com.caldanor.edp.dataie.rule.manage.dto;

import com.caldanor.edp.dataie.rule.manage.domain.FileType;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import lombok.Data;

/**
 * The rule a user last chose for a rule id and type.
 */
@Data
public class RecordRule {
    private String ruleId;
    private String ruleName;
    private String currentRuleId;
    private FileType fileType;
    private RuleType ruleType;
}
