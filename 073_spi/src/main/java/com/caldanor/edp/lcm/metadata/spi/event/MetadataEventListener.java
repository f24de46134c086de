package com.caldanor.edp.lcm.metadata.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 监听元数据事件的监听器
 * 
 * 
 */
public interface MetadataEventListener extends IEventListener {
    /**
     * 元数据保存前触发
     * @param metadataEventArgs 元数据事件参数
     */
    void fireMetadataSavingEvent(MetadataEventArgs metadataEventArgs);

    /**
     * 元数据保存后触发
     */
    void fireMetadataSavedEvent(MetadataEventArgs metadataEventArgs);

    /**
     *  元数据删除前触发
     */
    void fireMetadataDeletingEvent(MetadataEventArgs metadataEventArgs);

    /**
     * 元数据删除后触发
     */
    void fireMetadataDeletedEvent(MetadataEventArgs metadataEventArgs);
}
