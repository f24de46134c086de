/*
 * Listener contract with callbacks for a metadata package deployment and for saving extension
 * metadata.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 元数据部署事件监听
 */
public interface IMetadataDeployEventListener extends IEventListener {

    void fireMdPkgDeployedEvent(MdPkgDeployedEventArgs args);

    void fireExtMdSavedEvent(ExtMdSavedArgs args);
}
