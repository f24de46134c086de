/*
 * Describes a remote service call by SU code and service id, plus its parameters.
 */
package com.caldanor.edp.task.entity;

import com.caldanor.edp.task.converter.ActionParameterConverter;

import java.util.ArrayList;

import javax.persistence.Convert;

import lombok.Data;

@Data
public class TaskRpcDefinition {
    private String suCode;
    private String serviceId;

    /**
     * The list starts empty, so callers can add parameters without a null check.
     */
    @Convert(converter = ActionParameterConverter.class)
    private ArrayList<ActionParameter> parameters = new ArrayList<>();
}
