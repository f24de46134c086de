package com.caldanor.edp.wf.runtime.entity;

import java.util.Date;

/**
 * The Interface WorkItem.
 */
public interface WorkItem {

    /**
     * Gets the id.
     *
     * @return the id
     */
    String getId();

    /**
     * Get name.
     *
     * @return the name.
     */
    String getName();

    /**
     * Get work item type.
     *
     * @return the work item type.
     */
    WorkItemType getWorkItemType();

    /**
     * 用于退回时获取参照workitem
     *
     * @return
     */
    String getRefWorkItemId();

    /**
     * Gets the activity instance id.
     *
     * @return the activity instance id
     */
    String getActivityInstanceId();

    /**
     * Gets the activity definition id.
     *
     * @return the activity definition id
     */
    String getActivityDefinitionId();

    /**
     * Gets the process instance id.
     *
     * @return the process instance id
     */
    String getProcessInstanceId();

    /**
     * Gets the root process instance id.
     *
     * @return the root process instance id
     */
    String getSuperProcessInstanceId();

    /**
     * Gets the business activity id.
     *
     * @return the business activity id
     */
    String getBizActivityId();

    /**
     * Gets the business def key.
     *
     * @return the business def key
     */
    String getBizDefKey();

    /**
     * Gets the business inst id.
     *
     * @return the business inst id
     */
    String getBizInstId();

    /**
     * Gets the process definition id.
     *
     * @return the process definition id
     */
    String getProcessDefinitionId();

    /**
     * Gets the state.
     *
     * @return the state
     */
    WorkItemState getState();

    /**
     * Get ordinal.
     *
     * @return ordinal.
     */
    int getOrdinal();

    /**
     * Gets the priority.
     *
     * @return the priority
     */
    int getPriority();

    /**
     * Gets the started time.
     *
     * @return the started time
     */
    Date getStartedTime();

    /**
     * Gets the due time.
     *
     * @return the due time
     */
    Date getDueTime();

    /**
     * Gets the submit.
     *
     * @return the submit
     */
    String getSubmitter();

    /**
     * Gets the actor.
     *
     * @return the actor
     */
    String getParticipant();

    /**
     * Gets the participant name.
     *
     * @return the participant name
     */
    String getParticipantName();

    /**
     * Gets the owner.
     *
     * @return the owner
     */
    String getOwner();

    /**
     * Gets the owner name.
     *
     * @return the owner name
     */
    String getOwnerName();

    /**
     * Get description.
     *
     * @return the description
     */
    String getDescription();

    /**
     * Get read state.
     *
     * @return the read state
     */
    boolean getReadState();

    /**
     * Get read time.
     *
     * @return the read time.
     */
    java.util.Date getReadTime();

    /**
     * 获取认领时间
     *
     * @return
     */
    java.util.Date getClaimTime();

    /**
     * 获取催办次数
     *
     * @return
     */
    int getUrgeTimes();

    /**
     * Get actual participant name.
     *
     * @return the actual participant name
     */
    String getActualParticipantName();

    /**
     * Get actual participant.
     *
     * @return the actual participant
     */
    String getActualParticipant();

    /**
     * Get completed time.
     *
     * @return the completed time.
     */
    java.util.Date getCompletedTime();

    /**
     * Get execution duration.
     *
     * @return the execution duration.
     */
    int getExecutionDuration();

    /**
     * Get overdue diration.
     *
     * @return the overdue diration.
     */
    int getOverdueDuration();

    /**
     * Gets the created time.
     *
     * @return the created time
     */
    Date getCreatedTime();

    /**
     * Gets the creator.
     *
     * @return the creator
     */
    String getCreator();

    /**
     * Gets the last modified time.
     *
     * @return the last modified time
     */
    Date getLastModifiedTime();

    /**
     * Gets the last modifier.
     *
     * @return the last modifier
     */
    String getLastModifier();
}
