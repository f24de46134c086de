/*
 * Declares three ways to run a writeback business action: default, by component id, or by class
 * name.
 */
package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;

/**
 * 回写业务动作执行器
 */
public interface IWritebackActionAgentExecutor {
    void DoDefault(WritebackActionAgentArgs args);

    void DoComponent(WritebackActionAgentArgs args, String componentId);

    void DoClass(WritebackActionAgentArgs args, String className);
}
