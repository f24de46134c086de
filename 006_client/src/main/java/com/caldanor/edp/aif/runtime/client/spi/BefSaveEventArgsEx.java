package com.caldanor.edp.aif.runtime.client.spi;

/**
 * Base save-event wrapper that holds only a tracking tag for its subclasses.
 */
public class BefSaveEventArgsEx {

    private String trackingTag;

    public String getTrackingTag() {
        return trackingTag;
    }

    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }
}
