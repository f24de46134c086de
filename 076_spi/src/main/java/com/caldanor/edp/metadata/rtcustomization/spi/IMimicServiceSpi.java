/*
 * Declares the common parent of the mimic SPIs, and each of them reports a MimicTypeEnum.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.api.entity.MimicTypeEnum;

public interface IMimicServiceSpi {
    MimicTypeEnum getMimicTypeEnum();
}
