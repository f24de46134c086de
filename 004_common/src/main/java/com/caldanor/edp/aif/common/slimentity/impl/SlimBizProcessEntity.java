/*
 * Abstract mapped superclass with no table; business-process entities inherit its ancestors'
 * mapped state.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.caldanor.edp.aif.common.slimentity.ISlimBizProcessEntity;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SlimBizProcessEntity extends SlimP2PMetadataEntity implements ISlimBizProcessEntity {
}
