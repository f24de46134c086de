/*
 * Entity contract adding an SU code alongside the inherited Id.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 元数据-实体
 *
 */
public interface ISlimMetadataEntity extends ISlimEntity {
    String getSuCode();
    void setSuCode(String value);
}
