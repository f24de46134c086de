/*
 * Design-time variant of IBillCpAndWpEntity that adds no members of its own.
 */
package com.caldanor.edp.bif.common.entity;

public interface IDtBillCpAndWpEntity extends IBillCpAndWpEntity {
}
