/*
 * Declares the rule-management operations: listing and fetching import/export rule records as
 * DTOs, reading and storing the rule a user last chose for each rule type, listing rules
 * compatible with a given rule, and adding, updating or deleting records. Each write operation
 * returns an ExecuteResult.
 */
package com.caldanor.edp.dataie.rule.manage.service;

import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeRuleMgrDto;
import com.caldanor.edp.dataie.rule.manage.dto.ExecuteResult;
import com.caldanor.edp.dataie.rule.manage.dto.RecordRule;

import java.util.List;

public interface DataIeRuleMgrService {
    List<DataIeRuleMgrDto> getAllDataIeRules();

    DataIeRuleMgrDto getDataIeRuleById(String id);

    RecordRule getRecordRule(String id, RuleType ruleType);

    ExecuteResult updateConfigRule(RecordRule recordRule);

    List<DataIeRuleMgrDto> getFilterRulesByRuleId(String id, RuleType ruleType);

    ExecuteResult updateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgrDto);

    ExecuteResult checkUpdateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgrDto);

    ExecuteResult addDataIeRule(DataIeRuleMgrDto dataIeRuleMgrDto);

    ExecuteResult deleteDataIeRule(String id);

    ExecuteResult updateContent4En(String id, DataIeRuleMgrDto dataIeRuleMgrDto);
}
