/*
 * Lists the error-handling modes; ErrorHandleStrategy starts at ignore.
 */
package com.caldanor.edp.stream.common.entity;

public enum ErrorHandleMode {
    ignore,

    manual,

    compensate;
}
