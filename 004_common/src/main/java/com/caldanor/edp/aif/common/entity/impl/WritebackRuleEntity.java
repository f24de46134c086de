/*
 * Maps the inherited mapping and metadata fields to its own table, adding no fields or behaviour.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.caldanor.edp.aif.common.entity.IWritebackRuleEntity;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifwritebackrule")
public class WritebackRuleEntity extends MappingEntity implements IWritebackRuleEntity {

}
