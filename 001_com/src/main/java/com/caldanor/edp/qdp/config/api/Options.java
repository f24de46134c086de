/*
 * Holds computation settings; the execute type is immediate until a caller sets delay.
 */
package com.caldanor.edp.qdp.config.api;

/**
 * 计算配置
 * */
public class Options {
    private ExecuteType executeType=ExecuteType.immediate;

    public ExecuteType getExecuteType() {
        return executeType;
    }

    public void setExecuteType(ExecuteType executeType) {
        this.executeType = executeType;
    }
}
