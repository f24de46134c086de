/*
 * Declares three ways to run writeback mapping: by component plus rule id, by component alone, or
 * by class name. Each returns a list of mapping results.
 */
package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.runtime.client.spi.WritebackMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackMappingResult;

import java.util.List;

/**
 * 回写规则执行器
 */
public interface IWritebackRuleExecutor {
    /**
     * 执行规则
     * @param args 参数对象
     * @param componentId 组件Id
     * @return 返回执行结果
     */
    List<WritebackMappingResult> ExecuteMappingRule(WritebackMappingArgs args, String componentId, String ruleId);

    /**
     * Runs writeback mapping through the given component without naming a rule.
     */
    List<WritebackMappingResult> ExecuteMappingComponent(WritebackMappingArgs args, String componentId);

    /**
     * Runs writeback mapping through the class named by className.
     */
    List<WritebackMappingResult> ExecuteMappingClass(WritebackMappingArgs args, String className);
}
