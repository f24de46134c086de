/*
 * Identifies the process instance to withdraw, either by its instance id or by a business
 * definition key paired with a business data id. Each payload gets a random UUID as its own id.
 */
package com.caldanor.edp.wf.runtime.api.payload;

import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CancelSubmitPayload implements Payload{

    /**
     * No setter is generated, so the id set here at construction is what the Lombok getter returns
     * for Payload.getId.
     */
    @Setter(AccessLevel.NONE)
    private String id = UUID.randomUUID().toString();

    /**
     * 流程实例ID
     */
    private String procInstId;
    /**
     * 业务数据标识
     */
    private String dataId;

    /**
     * 业务流程定义
     */
    private String bizDefKey;

    public CancelSubmitPayload() {

    }

    /**
     * 通过流程实例ID构造
     *
     * @param procInstId 流程实例ID
     */
    public CancelSubmitPayload(String procInstId){
        this();
        this.procInstId = procInstId;
    }

    /**
     * 通过业务流程定义和业务数据标识构造
     *
     * @param bizDefKey 业务流程定义
     * @param dataId    业务数据标识
     */
    public CancelSubmitPayload(String bizDefKey, String dataId){
        // Leaves procInstId null, so only the business key pair identifies the instance.
        this();
        this.bizDefKey = bizDefKey;
        this.dataId = dataId;
    }
}
