/*
 * Says when a process-unit determination runs: before or after evaluation.
 */
package com.caldanor.edp.qdp.api.determination.pu;

public enum PUDtmTriggerType {
    //求值前触发
    BeforeExecute,
    //求值后触发
    AfterExecute
}
