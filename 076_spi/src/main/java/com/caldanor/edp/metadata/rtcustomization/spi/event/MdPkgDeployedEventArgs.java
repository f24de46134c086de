/*
 * Event payload carrying a single metadata package, exposed through Lombok-generated accessors.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.event;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;

import io.iec.edp.caf.commons.event.CAFEventArgs;
import lombok.Data;

@Data
public class MdPkgDeployedEventArgs extends CAFEventArgs {
    MetadataPackage pcakage;

}
