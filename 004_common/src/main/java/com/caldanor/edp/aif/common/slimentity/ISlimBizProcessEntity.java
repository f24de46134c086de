/*
 * Marker contract for business processes; it adds no members.
 */
package com.caldanor.edp.aif.common.slimentity;

public interface ISlimBizProcessEntity extends ISlimP2PMetadataEntity {
}
