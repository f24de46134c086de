/*
 * Summary of a process definition, its keys, name, version and suspension state, offered as a
 * sub-process choice.
 */
package com.caldanor.edp.wf.runtime.entity;

import lombok.Data;

@Data
public class ProcessDefinition {
    private String procDefId;
    private String procDefKey;
    private String procDefName;
    private SuspensionState suspensionState;
    private int version;
    private String description;
}
