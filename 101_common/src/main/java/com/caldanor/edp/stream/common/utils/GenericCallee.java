package com.caldanor.edp.stream.common.utils;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * What a message handler calls: a class, a bean or a component, each with the method to run.
 * The JSON form names the concrete class, so a handler read back from JSON keeps its kind.
 */
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public abstract class GenericCallee implements Serializable {
    protected String method;
}
