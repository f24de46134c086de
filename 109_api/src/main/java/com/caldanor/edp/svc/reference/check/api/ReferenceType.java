/*
 * Reference kinds; ReferenceConfigInfo stores them by ordinal, so keep this order.
 */
package com.caldanor.edp.svc.reference.check.api;

public enum ReferenceType {
    InternalSvr,BE;
}
