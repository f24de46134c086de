package com.caldanor.edp.lcm.metadata.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 监听元数据目录事件的监听器
 * 
 * 
 */
public interface DirEventListener extends IEventListener {
    /**
     * 整个目录删除前触发
     * @param dirEventArgs 目录事件参数
     */
    void fireDirDeletingEvent(DirEventArgs dirEventArgs);

    /**
     * 整个目录删除后触发
     * @param dirEventArgs 目录事件参数
     */
    void fireDirDeletedEvent(DirEventArgs dirEventArgs);
}
