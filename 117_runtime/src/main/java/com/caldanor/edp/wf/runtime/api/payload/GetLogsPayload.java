/*
 * Describes a log query that selects work item logs either by process instance id or by business
 * instance id plus business definition key. Three flags control whether history, base64 signature
 * images and rollback records are included. Every constructor calls the no-argument one, which
 * gives the payload a random UUID that has no setter. The flags are private without Lombok
 * annotations, so they are read and written only through the hand-written getIs and setIs methods
 * below.
 */
package com.caldanor.edp.wf.runtime.api.payload;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

public class GetLogsPayload implements Payload {

    /**
     * ID
     */
    @Getter
    private String id;
    /**
     * 业务实例ID
     */
    @Getter
    @Setter
    private String bizInstId;
    /**
     * 流程实例ID
     */
    @Getter
    @Setter
    private String procInstId;
    /**
     * 是否包含历史记录
     */
    private boolean isIncludeHistory;
    /**
     * 是否包含签名图片的base64
     */
    private boolean isIncludeSignImageBase64;
    /**
     * 是否包含回退记录，默认为true
     */
    private boolean isIncludeBackLogs = true;


    /**
     * 业务流程定义
     */
    @Getter
    @Setter
    private String bizDefKey;

    /**
     * 构造函数
     */
    public GetLogsPayload(){
        // The id is assigned only here, so each other constructor must chain through this() to get
        // one.
        this.id= UUID.randomUUID().toString();
    }

    /**
     * 通过流程实例ID构造
     * @param procInstId 流程实例ID
     */
    public GetLogsPayload(String procInstId){
        // Only procInstId is set; history and signature images stay false, and back logs stay
        // true.
        this();
        this.procInstId = procInstId;
    }

    /**
     * 通过业务实例id,是否包含历史记录，流程定义标识构造
     * @param bizInstId        业务实例ID
     * @param isIncludeHistory 是否包含历史记录
     * @param bizDefKey        业务流程定义
     */
    public GetLogsPayload(String bizInstId, boolean isIncludeHistory, String bizDefKey){
        // Sets the business selectors; isIncludeSignImageBase64 stays false and isIncludeBackLogs
        // keeps its default of true.
        this();
        this.bizInstId = bizInstId;
        this.isIncludeHistory = isIncludeHistory;
        this.bizDefKey =bizDefKey;
    }

    /**
     * 通过业务实例id,是否包含历史记录，流程定义标识，是否包含签名图片，是否包含回退记录构造
     * @param bizInstId                业务实例ID
     * @param isIncludeHistory         是否包含历史记录
     * @param bizDefKey                业务流程定义
     * @param isIncludeSignImageBase64 是否包含签名图片的base64
     * @param isIncludeBackLogs        是否包含回退记录
     */
    public GetLogsPayload(String bizInstId, boolean isIncludeHistory, String bizDefKey,boolean  isIncludeSignImageBase64,boolean isIncludeBackLogs){
        // Sets every selector and flag, so this is the only constructor that can exclude back
        // logs.
        this();
        this.bizInstId = bizInstId;
        this.isIncludeHistory = isIncludeHistory;
        this.bizDefKey =bizDefKey;
        this.isIncludeSignImageBase64 = isIncludeSignImageBase64;
        this.isIncludeBackLogs = isIncludeBackLogs;
    }

    public boolean getIsIncludeHistory() {
        return isIncludeHistory;
    }

    public void setIsIncludeHistory(boolean isIncludeHistory) {
        this.isIncludeHistory = isIncludeHistory;
    }

    public void setIsIncludeSignImageBase64(boolean isIncludeSignImageBase64) {
        this.isIncludeSignImageBase64 = isIncludeSignImageBase64;
    }

    public boolean getIsIncludeSignImageBase64() {
        return isIncludeSignImageBase64;
    }

    public void setIsIncludeBackLogs(boolean isIncludeBackLogs) {
        this.isIncludeBackLogs = isIncludeBackLogs;
    }

    public boolean getIsIncludeBackLogs() {
        return isIncludeBackLogs;
    }
}
