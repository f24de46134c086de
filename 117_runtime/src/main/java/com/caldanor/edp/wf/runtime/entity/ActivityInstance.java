/*
 * Read-only view of a single activity run inside a process instance, linking it to its activity
 * definition, its business activity, its parent and predecessor, its process, and creation and
 * modification audit data.
 */
package com.caldanor.edp.wf.runtime.entity;

import java.util.Date;

public interface ActivityInstance {

    String getId();

    String getActivityDefinitionId();

    String getActivityDefinitionName();

    String getActivityType();

    String getBizActivityId();

    String getBizActivityName();

    /**
     * State is one of the ActivityInstanceState values; the precursor getters below name the
     * activity definition and instance that ran before this one.
     */
    ActivityInstanceState getState();

    String getParentId();

    String getIncomingTransitionDefinitionId();

    String getPrecursorActivityDefinitionId();

    String getPrecursorActivityInstanceId();

    String getProcessDefinitionId();

    String getProcessDefinitionKey();

    String getProcessInstanceId();

    Date getStartTime();

    Date getCreatedTime();

    String getCreator();

    Date getLastModifiedTime();

    String getLastModifier();

}
