/*
 * Event argument type declaring nothing beyond CAFEventArgs.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.event;

import io.iec.edp.caf.commons.event.CAFEventArgs;

public class MetadataRtEventArgs extends CAFEventArgs {
}
