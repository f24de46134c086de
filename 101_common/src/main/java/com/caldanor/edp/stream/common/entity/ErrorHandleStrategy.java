/*
 * Pairs an error-handling mode, which defaults to ignore, with a GenericCallee named compensate;
 * Lombok generates the accessors.
 */
package com.caldanor.edp.stream.common.entity;

import com.caldanor.edp.stream.common.utils.GenericCallee;

import java.io.Serializable;

import lombok.Data;

@Data
public class ErrorHandleStrategy implements Serializable {

    private ErrorHandleMode handleMode = ErrorHandleMode.ignore;

    private GenericCallee compensate;
}
