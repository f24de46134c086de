/*
 * Declares a hook that is called with a GspMetadata and a ProcessMode and returns nothing.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.ProcessMode;

public interface MetadataSavedToDBExtend {

        public void execute(GspMetadata metadata, ProcessMode processMode);
}
