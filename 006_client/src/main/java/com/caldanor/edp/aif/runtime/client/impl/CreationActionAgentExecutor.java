/*
 * Runs a creation business action by resolving an agent and calling its Do with the arguments.
 * Components and classes are resolved through ClientInstances, which checks that they implement
 * ICreationActionAgent.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.api.ICreationActionAgentExecutor;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgent;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.ICreationActionAgent;

import org.springframework.stereotype.Component;

/** Runs a creation business action: the default agent, an agent component or an agent class. */
@Component
public class CreationActionAgentExecutor implements ICreationActionAgentExecutor {
    @Override
    public void DoDefault(CreationActionAgentArgs args) {
        // An empty anonymous subclass of CreationActionAgent is built, so the inherited Do runs
        // unchanged; a new one is made on every call.
        new CreationActionAgent() {
        }.Do(args);
    }

    @Override
    public void DoComponent(CreationActionAgentArgs args, String componentId) {
        // A component that does not implement the agent interface fails with the not-implemented
        // agent code, naming the component id.
        ClientInstances.ofComponent(componentId, ICreationActionAgent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONACTIONAGENT_ERROR).Do(args);
    }

    @Override
    public void DoClass(CreationActionAgentArgs args, String className) {
        ClientInstances.ofClass(className, ICreationActionAgent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONACTIONAGENT_ERROR).Do(args);
    }
}
