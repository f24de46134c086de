/*
 * Event arguments that carry one MetadataPackage, with accessors generated by Lombok.
 */
package com.caldanor.edp.lcm.metadata.spi.event;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;

import io.iec.edp.caf.commons.event.CAFEventArgs;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only metadataPackage and ignore the
 * CAFEventArgs fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class MdPkgChangedArgs extends CAFEventArgs {

    /**
     * 元数据包信息
     */
    private MetadataPackage metadataPackage;
}
