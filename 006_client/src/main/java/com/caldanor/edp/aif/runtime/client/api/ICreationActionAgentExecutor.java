/*
 * Declares three ways to run a creation business action: default, by component id, or by class
 * name.
 */
package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;

/**
 * 成单业务动作执行器
 */
public interface ICreationActionAgentExecutor {
    void DoDefault(CreationActionAgentArgs args);

    void DoComponent(CreationActionAgentArgs args, String componentId);

    void DoClass(CreationActionAgentArgs args, String className);
}
