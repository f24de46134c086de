/*
 * Holds the three inputs of a metadata conflict check in one Lombok data object.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MdConflictCheckArgs {
    DimensionExtendEntity extendEntity;
    GspMetadata basicMetadata;
    GspMetadata rootMetadata;
}
