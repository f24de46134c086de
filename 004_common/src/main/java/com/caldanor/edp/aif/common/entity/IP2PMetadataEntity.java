/*
 * Merges the P2P and metadata contracts with the slim P2P metadata view and adds no members.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimP2PMetadataEntity;

public interface IP2PMetadataEntity extends IP2PEntity, IMetadataEntity, ISlimP2PMetadataEntity {
}
