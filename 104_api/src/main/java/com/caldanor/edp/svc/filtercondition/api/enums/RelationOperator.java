/*
 * Logical connective that joins the children of a compound item.
 */
package com.caldanor.edp.svc.filtercondition.api.enums;

public enum RelationOperator {
  And,
  Or
}
