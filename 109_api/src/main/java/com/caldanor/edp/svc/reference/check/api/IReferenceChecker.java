/*
 * A check within one service unit, answering only whether the property is referenced.
 */
package com.caldanor.edp.svc.reference.check.api;

public interface IReferenceChecker {
   boolean checkReference(String suCode, String propId, String[] hierachy);
}
