/*
 * Routes save events: CanDo decides whether this router applies, and GetBeFlowchartId returns a
 * flowchart id for the event.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.bef.api.event.save.SaveEventArgs;

/**
 * 保存事件路由组件标准
 */
public interface IBeEventRouter {
    boolean CanDo(SaveEventArgs args);

    String GetBeFlowchartId(SaveEventArgs args);
}
