/*
 * Declares an event listener with four notifications, each carrying the affected GspMetadata:
 * before a copy, after a copy, before a save and after a save.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

import io.iec.edp.caf.commons.event.IEventListener;

public interface MimicServiceEventListener extends IEventListener {
    void fireMetadataBeforeCopyEvent(GspMetadata metadata);
    void fireMetadataAfterCopyEvent(GspMetadata metadata);
    void fireMetadataBeforeSaveEvent(GspMetadata metadata);
    void fireMetadataAfterSaveEvent(GspMetadata metadata);
}
