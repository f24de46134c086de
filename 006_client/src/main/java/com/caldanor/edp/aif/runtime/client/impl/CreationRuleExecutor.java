/*
 * Runs creation mapping: a component or a class is resolved to ICreationMappingComponent and
 * called with the mapping arguments, and its list of results is returned. A mapping rule is not
 * run by itself; its id goes into the business data and the given component runs it.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.api.ICreationRuleExecutor;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingResult;
import com.caldanor.edp.aif.runtime.client.spi.ICreationMappingComponent;

import java.util.List;
import org.springframework.stereotype.Component;

/** Runs a creation rule's mapping: a mapping component, a mapping class, or a mapping rule through its component. */
@Component
public class CreationRuleExecutor implements ICreationRuleExecutor {
    @Override
    public List<CreationMappingResult> ExecuteMappingRule(CreationMappingArgs args, String componentId, String ruleId) {
        // Writes the rule id under mappingRuleId in the caller's business data, replacing any
        // earlier value, so the component can read which rule to apply; the business data must
        // already be set.
        args.getBusinessData().put("mappingRuleId", ruleId);
        return ExecuteMappingComponent(args, componentId);
    }

    @Override
    public List<CreationMappingResult> ExecuteMappingComponent(CreationMappingArgs args, String componentId) {
        // A component that is not an ICreationMappingComponent fails with the not-implemented
        // mapping code, naming the component id.
        return ClientInstances.ofComponent(componentId, ICreationMappingComponent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONMAPPINGCOMPONENT_ERROR).Do(args);
    }

    @Override
    public List<CreationMappingResult> ExecuteMappingClass(CreationMappingArgs args, String className) {
        return ClientInstances.ofClass(className, ICreationMappingComponent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONMAPPINGCOMPONENT_ERROR).Do(args);
    }
}
