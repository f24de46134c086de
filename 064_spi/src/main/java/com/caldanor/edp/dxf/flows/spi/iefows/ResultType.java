/*
 * Outcome of a flow run; the controller shown only sets Fail.
 */
package com.caldanor.edp.dxf.flows.spi.iefows;

/* *
 * Title: 返回结果类型
 */
public enum ResultType {
    Fail,
    Success,
    Cancel,
    Running
}
