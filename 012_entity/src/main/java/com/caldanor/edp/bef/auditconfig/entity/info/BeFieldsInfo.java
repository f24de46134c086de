/*
 * Bean holding one map from a node key to that node's audit-field settings. The getter hands out
 * the stored map itself, and it is null until set.
 */
package com.caldanor.edp.bef.auditconfig.entity.info;

import java.util.HashMap;

/**
 * Audit field settings of one BE, per node.
 */
public class BeFieldsInfo {
    /**
     * BE节点的审计字段
     */
    private HashMap<String, BeEntityFieldsInfo> entityFieldsInfo;

    public HashMap<String, BeEntityFieldsInfo> getEntityFieldsInfo() {
        return entityFieldsInfo;
    }

    public void setEntityFieldsInfo(HashMap<String, BeEntityFieldsInfo> entityFieldsInfo) {
        this.entityFieldsInfo = entityFieldsInfo;
    }
}
