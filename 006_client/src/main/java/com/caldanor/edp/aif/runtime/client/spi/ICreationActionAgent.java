package com.caldanor.edp.aif.runtime.client.spi;

/**
 * 法定单据生成智能功能结束活动执行器标准
 */
public interface ICreationActionAgent extends
        com.caldanor.edp.aif.runtime.client.spi.IBizActionAgent<CreationActionAgentArgs> {
}
