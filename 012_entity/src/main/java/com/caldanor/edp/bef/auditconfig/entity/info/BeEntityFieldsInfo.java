/*
 * Describes one BE node by code and name, together with a map of its field settings keyed by
 * string.
 */
package com.caldanor.edp.bef.auditconfig.entity.info;

import java.util.HashMap;

public class BeEntityFieldsInfo {
    /**
     * BE节点编号
     */
    private String beNodeCode;

    /**
     * BE节点名称
     */
    private String beNodeName;

    /**
     * 审计字段
     */
    private HashMap<String, BeFieldInfo> beFieldsInfo;

    public String getBeNodeCode() {
        return beNodeCode;
    }

    public void setBeNodeCode(String beNodeCode) {
        this.beNodeCode = beNodeCode;
    }

    public String getBeNodeName() {
        return beNodeName;
    }

    public void setBeNodeName(String beNodeName) {
        this.beNodeName = beNodeName;
    }

    /**
     * Returns the live map, creating and keeping an empty HashMap when it is null, so puts on the
     * result land in this object; after setBeFieldsInfo(null) the next read yields a new empty
     * map.
     */
    public HashMap<String, BeFieldInfo> getBeFieldsInfo() {
        if (this.beFieldsInfo == null){
            this.beFieldsInfo = new HashMap<>();
        }
        return this.beFieldsInfo;
    }

    /**
     * The map passed in is stored as is, and the JSON property name follows the accessors.
     */
    public void setBeFieldsInfo(HashMap<String, BeFieldInfo> beFieldsInfo) {
        this.beFieldsInfo = beFieldsInfo;
    }

}
