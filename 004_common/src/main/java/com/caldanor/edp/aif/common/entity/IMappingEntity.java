/*
 * Combines the P2P metadata contract with its slim mapping view and adds a mapping component
 * metadata id.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimMappingEntity;

public interface IMappingEntity extends IP2PMetadataEntity, ISlimMappingEntity {
    String getMappingComponentMetadataId();
    void setMappingComponentMetadataId(String mappingComponentMetadataId);
}
