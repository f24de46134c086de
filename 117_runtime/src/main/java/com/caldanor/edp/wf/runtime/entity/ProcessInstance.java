/*
 * Read-only view of one process instance, giving its definition, business key and instance ID, who
 * started it and when, its state, audit fields, and the IDs linking it to its super activity,
 * super process and root process instances.
 */
package com.caldanor.edp.wf.runtime.entity;

import java.util.Date;

public interface ProcessInstance {

    String getId();

    String getBizDefKey();

    String getBizInstId();

    String getName();

    String getProcessDefinitionId();

    String getProcessDefinitionKey();

    Date getStartTime();

    String getStartUserId();

    String getDescription();

    String getSuperActivityInstanceId();

    String getSuperProcessInstanceId();

    String getRootProcessInstanceId();

    ProcessInstanceState getState();

    Date getCreatedTime();

    String getCreator();

    Date getLastModifiedTime();

    String getLastModifier();
}
