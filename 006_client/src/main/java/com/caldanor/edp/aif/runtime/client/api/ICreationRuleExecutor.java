/*
 * Declares three ways to run creation mapping: by component plus rule id, by component alone, or
 * by class name. Each returns a list of mapping results.
 */
package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.runtime.client.spi.CreationMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingResult;

import java.util.List;

/**
 * 成单规则执行器
 */
public interface ICreationRuleExecutor {
    /**
     * 执行规则
     * @param args 参数对象
     * @param componentId 组件Id
     * @return 返回执行结果
     */
    List<CreationMappingResult> ExecuteMappingRule(CreationMappingArgs args, String componentId, String ruleId);

    /**
     * Runs mapping through the given component without naming a rule.
     */
    List<CreationMappingResult> ExecuteMappingComponent(CreationMappingArgs args, String componentId);

    /**
     * Runs mapping through the class named by className.
     */
    List<CreationMappingResult> ExecuteMappingClass(CreationMappingArgs args, String className);
}
