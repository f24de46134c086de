/*
 * Listener contract for runtime metadata save, delete and generated-save events, where every
 * callback takes the same argument type.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.event;

import io.iec.edp.caf.commons.event.IEventListener;

public interface IMetadataRtEventListener extends IEventListener {

    void fireGeneratedMetadataSavingEvent(MetadataRtEventArgs args);

    void fireGeneratedMetadataSavedEvent(MetadataRtEventArgs args);

    void fireMetadataSavingEvent(MetadataRtEventArgs args);

    void fireMetadataSavedEvent(MetadataRtEventArgs args);

    void fireMetadataDeletingEvent(MetadataRtEventArgs args);

    void fireMetadataDeletedEvent(MetadataRtEventArgs args);

    /**
     * The empty default body lets existing implementers compile without overriding this callback.
     */
    default void fireMetadataAchievedEvent(MetadataRtEventArgs args)
    {}
}
