package com.caldanor.edp.aif.runtime.client.spi;

/**
 * 法定单据回写智能功能结束活动执行器标准
 */
public interface IWritebackActionAgent extends
        com.caldanor.edp.aif.runtime.client.spi.IBizActionAgent<WritebackActionAgentArgs> {
}
