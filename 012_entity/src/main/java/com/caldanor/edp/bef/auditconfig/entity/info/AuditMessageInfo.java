package com.caldanor.edp.bef.auditconfig.entity.info;

/**
 * The audit message text; "#"-separated parts name data fields.
 */
public class AuditMessageInfo {
    /**
     * 审计信息
     */
    private String auditMessage;

    public String getAuditMessage() {
        return auditMessage;
    }

    public void setAuditMessage(String auditMessage) {
        this.auditMessage = auditMessage;
    }
}
