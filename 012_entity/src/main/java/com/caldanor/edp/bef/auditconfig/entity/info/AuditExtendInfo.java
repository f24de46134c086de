/*
 * Wraps a single string of extra audit information, which BefAuditConfigItem keeps only in memory
 * and JSON.
 */
package com.caldanor.edp.bef.auditconfig.entity.info;

public class AuditExtendInfo {
    /**
     * 预留的扩展记录信息
     */
    private String auditExtend;


    public String getAuditExtend() {
        return auditExtend;
    }

    public void setAuditExtend(String auditExtend) {
        this.auditExtend = auditExtend;
    }
}
