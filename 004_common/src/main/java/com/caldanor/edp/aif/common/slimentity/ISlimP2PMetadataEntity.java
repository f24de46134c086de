package com.caldanor.edp.aif.common.slimentity;

/**
 * p2p 元数据实体
 *
 */
public interface ISlimP2PMetadataEntity extends ISlimP2PEntity, ISlimMetadataEntity {
}
