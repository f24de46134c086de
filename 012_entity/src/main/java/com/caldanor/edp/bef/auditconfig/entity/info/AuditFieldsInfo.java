/*
 * Holds audited fields as a map from string keys to BeFieldsInfo entries.
 */
package com.caldanor.edp.bef.auditconfig.entity.info;

import java.util.HashMap;

public class AuditFieldsInfo {
    /**
     * 审计字段
     */
    private HashMap<String, BeFieldsInfo> auditFields;

    /**
     * Creates and keeps an empty map on first read, so callers can put entries directly.
     */
    public HashMap<String, BeFieldsInfo> getAuditFields() {
        if (this.auditFields == null){
            this.auditFields = new HashMap<>();
        }
        return this.auditFields;
    }

    public void setAuditFields(HashMap<String, BeFieldsInfo> auditFields) {
        this.auditFields = auditFields;
    }
}
