/*
 * JPA entity storing creation processes in edpaifcreationprocess; all its state and JSON handling
 * come from superclasses.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.caldanor.edp.aif.common.slimentity.ISlimCreationProcessEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="edpaifcreationprocess")
public class SlimCreationProcessEntity extends SlimBizProcessEntity implements ISlimCreationProcessEntity {
}
