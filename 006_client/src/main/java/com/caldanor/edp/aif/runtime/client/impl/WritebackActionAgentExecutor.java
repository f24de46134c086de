/*
 * Runs a writeback business action by resolving an agent and calling its Do with the arguments.
 * Components and classes are resolved through ClientInstances, which checks that they implement
 * IWritebackActionAgent.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.api.IWritebackActionAgentExecutor;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgent;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.IWritebackActionAgent;

import org.springframework.stereotype.Component;

/** Runs a writeback business action: the default agent, an agent component or an agent class. */
@Component
public class WritebackActionAgentExecutor implements IWritebackActionAgentExecutor {
    @Override
    public void DoDefault(WritebackActionAgentArgs args) {
        // An empty anonymous subclass of WritebackActionAgent is built, so the inherited Do runs
        // unchanged; a new one is made on every call.
        new WritebackActionAgent() {
        }.Do(args);
    }

    @Override
    public void DoComponent(WritebackActionAgentArgs args, String componentId) {
        // A component that does not implement the writeback agent interface fails with the
        // not-implemented writeback agent code, naming the component id.
        ClientInstances.ofComponent(componentId, IWritebackActionAgent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKACTIONAGENT_ERROR).Do(args);
    }

    @Override
    public void DoClass(WritebackActionAgentArgs args, String className) {
        ClientInstances.ofClass(className, IWritebackActionAgent.class,
                AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKACTIONAGENT_ERROR).Do(args);
    }
}
