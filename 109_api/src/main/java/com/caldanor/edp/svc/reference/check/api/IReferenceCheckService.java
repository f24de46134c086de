/*
 * Checks whether a bean is referenced, by one property id or a property hierarchy.
 */
package com.caldanor.edp.svc.reference.check.api;

public interface IReferenceCheckService {
    CheckResult checkReference(String bean, String propId);
    CheckResult checkReference(String bean, String[] hierachy);
}
