package com.caldanor.edp.lcm.metadata.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 元数据包变化事件监听器
 * 
 * 
 */
public interface MdPkgChangedEventListener extends IEventListener {

    /**
     * 元数据包新增触发动作
     */
    void fireMdPkgAddedEvent(MdPkgChangedArgs args);

    /**
     * 元数据包变更触发动作
     */
    void fireMdPkgChangedEvent(MdPkgChangedArgs args);
}
