package com.caldanor.edp.lcm.metadata.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 监听元数据创建的监听器
 * 
 * 
 */
public interface MetadataCreateEventListener extends IEventListener {
    /**
     * 元数据创前触发
     * @param metadataEventArgs 元数据事件参数
     */
    void fireMetadataCreatingEvent(MetadataEventArgs metadataEventArgs);

    /**
     * 元数据创建后触发
     */
    void fireMetadataCreatedEvent(MetadataEventArgs metadataEventArgs);
}
