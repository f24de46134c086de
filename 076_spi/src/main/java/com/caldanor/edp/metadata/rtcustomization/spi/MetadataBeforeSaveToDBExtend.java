/*
 * Declares a hook that is run with a GspMetadata and returns a String to its caller.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public interface MetadataBeforeSaveToDBExtend {

	    public String execute(GspMetadata metadata);
}
