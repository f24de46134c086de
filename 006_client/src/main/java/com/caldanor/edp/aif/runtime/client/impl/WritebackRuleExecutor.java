/*
 * Runs writeback mapping: a component or a class is resolved to IWritebackMappingComponent and
 * called with the mapping arguments, and its list of results is returned. A mapping rule is not
 * run by itself; its id goes into the business data and the given component runs it.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.api.IWritebackRuleExecutor;
import com.caldanor.edp.aif.runtime.client.spi.WritebackMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackMappingResult;
import com.caldanor.edp.aif.runtime.client.spi.IWritebackMappingComponent;

import java.util.List;
import org.springframework.stereotype.Component;

/** Runs a writeback rule's mapping: a mapping component, a mapping class, or a mapping rule through its component. */
@Component
public class WritebackRuleExecutor implements IWritebackRuleExecutor {
    @Override
    public List<WritebackMappingResult> ExecuteMappingRule(WritebackMappingArgs args, String componentId, String ruleId) {
        // Writes the rule id under mappingRuleId in the caller's business data, replacing any
        // earlier value, so the component can read which rule to apply; the business data must
        // already be set.
        args.getBusinessData().put("mappingRuleId", ruleId);
        return ExecuteMappingComponent(args, componentId);
    }

    @Override
    public List<WritebackMappingResult> ExecuteMappingComponent(WritebackMappingArgs args, String componentId) {
        // A component that is not an IWritebackMappingComponent fails with the not-implemented
        // writeback mapping code, naming the component id.
        return ClientInstances.ofComponent(componentId, IWritebackMappingComponent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKMAPPINGCOMPONENT_ERROR).Do(args);
    }

    @Override
    public List<WritebackMappingResult> ExecuteMappingClass(WritebackMappingArgs args, String className) {
        return ClientInstances.ofClass(className, IWritebackMappingComponent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKMAPPINGCOMPONENT_ERROR).Do(args);
    }
}
