/*
 * JPA entity on table edpaifwritebackrule that keeps exactly the id, suCode, endpoint and mapping
 * fields of SlimMappingEntity and adds nothing.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.caldanor.edp.aif.common.slimentity.ISlimWritebackRuleEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpaifwritebackrule")
public class SlimWritebackRuleEntity extends SlimMappingEntity implements ISlimWritebackRuleEntity
{

}
