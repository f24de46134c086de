/*
 * The same routing contract as IBeEventRouter, but it takes BeEventRouterArgs instead of
 * SaveEventArgs.
 */
package com.caldanor.edp.aif.runtime.client.spi;

/**
 * 保存事件路由组件标准
 */
public interface IBeEventRouterClass {
    boolean CanDo(BeEventRouterArgs args);

    String GetBeFlowchartId(BeEventRouterArgs args);
}
