/*
 * Maps the inherited state of AbstractBillCpAndWpEntity to table edpbifdtcpandwp, adding no
 * fields, and its empty public constructor meets JPA's no-argument constructor requirement.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.caldanor.edp.bif.common.entity.IDtBillCpAndWpEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpbifdtcpandwp")
public class DtBillCpAndWpEntity extends AbstractBillCpAndWpEntity implements IDtBillCpAndWpEntity {

    public DtBillCpAndWpEntity() {

    }
}
