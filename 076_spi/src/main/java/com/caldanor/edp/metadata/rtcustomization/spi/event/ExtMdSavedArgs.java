/*
 * Event payload pairing an extension entity with its merged customized change.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.event;

import com.caldanor.edp.metadata.rtcustomization.api.AbstractCustomizedContent;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;

import io.iec.edp.caf.commons.event.CAFEventArgs;
import lombok.Data;

/**
 * Fields start null, and publishers fill them through the Lombok-generated setters.
 */
@Data
public class ExtMdSavedArgs extends CAFEventArgs {
    private DimensionExtendEntity dimensionExtendEntity;
    private AbstractCustomizedContent mergedChange;
}
