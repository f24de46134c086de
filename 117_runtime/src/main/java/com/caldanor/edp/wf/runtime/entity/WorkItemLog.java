/*
 * Records one action taken on a work item as a flat log row. It copies the item's process,
 * activity and participant fields and, when a comment is given, that comment's operator, action,
 * message, signature and attachment. Lombok's @Data supplies the accessors, equals, hashCode and
 * toString, while the constructors are written out. The all-field constructor fills every field as
 * given, and the empty one leaves them null for a caller to set.
 */
package com.caldanor.edp.wf.runtime.entity;

import java.util.Date;
import java.util.UUID;

import lombok.Data;
import org.springframework.lang.Nullable;

@Data
public class WorkItemLog {
    /**
     * 主键
     */
    private String id;
    /**
     * 流程实例Id
     */
    private String processInstanceId;
    /**
     * 根流程实例Id
     */
    private String rootProcessInstanceId;
    /**
     * 环节实例ID
     */
    private String activityInstanceId;
    /**
     * 环节名称
     */
    private String activityName;
    /**
     * 待办Id
     */
    private String workItemId;
    /**
     * 待办状态
     */
    private WorkItemState workItemState;
    /**
     * 待办类型
     */
    private WorkItemType workItemType;
    /**
     * 参与者标识
     */
    private String participant;
    /**
     * 参与者名称
     */
    private String participantName;
    /**
     * 待办开始时间
     */
    private Date workItemStartedTime;

    /**
     * 待办操作时间
     */
    private Date operatorTime;
    /**
     * 操作者标识
     */
    private String operatorId;
    /**
     * 操作者名称
     */
    private String operatorName;
    /**
     * 操作类型
     */
    private String actionType;
    /**
     * 操作编号
     */
    private String action;
    /**
     * 操作名称
     */
    private String actionName;
    /**
     * 操作意见
     */
    private String message;
    /**
     * 电子签名
     */
    private String signature;
    /**
     * 操作附件
     */
    private String attachment;

    /**
     * 签名图片
     */
    private String signatureImage;

    /**
     * 环节格式定义Id
     */
    private String activityDefinitionId;

    /**
     * Builds the log from a work item and an optional comment; the work item must not be null,
     * since every work item field is read from it before the comment is checked.
     */
    public WorkItemLog(WorkItem workItem, @Nullable CommentImpl comment) {
        this.workItemId = workItem.getId();
        this.workItemState = workItem.getState();
        this.participant = workItem.getParticipant();
        this.participantName = workItem.getParticipantName();
        this.workItemStartedTime = workItem.getStartedTime();
        this.processInstanceId = workItem.getProcessInstanceId();
        // The root process id is taken from the work item's super process instance id.
        this.rootProcessInstanceId = workItem.getSuperProcessInstanceId();
        this.activityInstanceId = workItem.getActivityInstanceId();
        // The activity name is the work item's own name.
        this.activityName = workItem.getName();
        this.workItemType = workItem.getWorkItemType();
        this.activityDefinitionId = workItem.getActivityDefinitionId();
        if (comment != null) {
            // With a comment, the log takes the comment's id, so the log row and the comment carry
            // the same key.
            this.id = comment.getId();
            this.operatorId = comment.getOperatorId();
            // The operator name comes from the comment's creator, and the operation time from its
            // creation time.
            this.operatorName = comment.getCreator();
            this.operatorTime = comment.getCreatedTime();
            this.actionType = comment.getType();
            this.action = comment.getAction();
            this.actionName = comment.getActionName();
            this.message = comment.getMessage();
            this.signature = comment.getSignature();
            // The signature image is not taken from the comment and stays null after this
            // constructor.
            this.attachment = comment.getAttachment();
        } else {
            // Without a comment, a random UUID becomes the id, and all operator and action fields
            // stay null.
            this.id = UUID.randomUUID().toString();
        }
    }

    /**
     * Sets every field straight from its argument in declaration order, with no checks or
     * defaults.
     */
    public WorkItemLog(String id, String processInstanceId, String rootProcessInstanceId, String activityInstanceId, String activityName, String workItemId, WorkItemState workItemState, WorkItemType workItemType, String participant, String participantName, Date workItemStartedTime, Date operatorTime, String operatorId, String operatorName, String actionType, String action, String actionName, String message, String signature, String attachment, String signatureImage, String activityDefinitionId) {
        this.id = id;
        this.processInstanceId = processInstanceId;
        this.rootProcessInstanceId = rootProcessInstanceId;
        this.activityInstanceId = activityInstanceId;
        this.activityName = activityName;
        this.workItemId = workItemId;
        this.workItemState = workItemState;
        this.workItemType = workItemType;
        this.participant = participant;
        this.participantName = participantName;
        this.workItemStartedTime = workItemStartedTime;
        this.operatorTime = operatorTime;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.actionType = actionType;
        this.action = action;
        this.actionName = actionName;
        this.message = message;
        this.signature = signature;
        this.attachment = attachment;
        this.signatureImage = signatureImage;
        this.activityDefinitionId = activityDefinitionId;
    }

    /**
     * Leaves every field null, to be filled through the Lombok setters.
     */
    public WorkItemLog() {
    }
}
