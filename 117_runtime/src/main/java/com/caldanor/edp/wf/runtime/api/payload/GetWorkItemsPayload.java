/*
 * Filters a work item query by participant, participant name pattern, process instance id and
 * state. The id is a random UUID set by its field initializer and has no setter.
 */
package com.caldanor.edp.wf.runtime.api.payload;

import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetWorkItemsPayload implements Payload {
    /**
     * ID
     */
    @Setter(AccessLevel.NONE)
    private String id = UUID.randomUUID().toString();
    /**
     * 参与者
     */
    private String participant;
    /**
     * 参与者姓名
     */
    private String participantNameLike;
    /**
     * 流程实例Id
     */
    private String processInstanceId;
    /**
     * 工作项状态
     */
    private String state;

    public GetWorkItemsPayload(){

    }
    /**
     * The name pattern is the second argument even though it is assigned after processInstanceId;
     * filters left null stay unset.
     */
    public GetWorkItemsPayload(String participant,String participantNameLike,String processInstanceId,String state){
        this();
        this.participant = participant;
        this.processInstanceId = processInstanceId;
        this.participantNameLike = participantNameLike;
        this.state = state;
    }
}
