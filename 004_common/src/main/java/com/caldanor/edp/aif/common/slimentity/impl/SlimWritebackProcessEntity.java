/*
 * Maps the inherited state of SlimBizProcessEntity to table edpaifwritebackprocess as a JPA
 * entity, adding nothing of its own.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.caldanor.edp.aif.common.slimentity.ISlimWritebackProcessEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpaifwritebackprocess")
public class SlimWritebackProcessEntity extends SlimBizProcessEntity implements ISlimWritebackProcessEntity
{

}
