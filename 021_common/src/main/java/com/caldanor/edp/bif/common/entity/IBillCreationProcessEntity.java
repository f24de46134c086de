/*
 * Extends IBillProcessEntity with identifiers for a proxy on the downstream side, flags for push
 * and pull support, and the ids of the linked creation rule and creation process. Only accessors
 * are declared.
 */
package com.caldanor.edp.bif.common.entity;

public interface IBillCreationProcessEntity extends IBillProcessEntity {

    /**
     * The proxy metadata is located by a root id, parent id and id path, the same triple shape
     * IBillProcessEntity uses for its BE and VO references. The parent part is named ParId here,
     * not ParentId.
     */
    String getDownBillVoProxyMetadataRootId();

    void setDownBillVoProxyMetadataRootId(String value);

    String getDownBillVoProxyMetadataParId();

    void setDownBillVoProxyMetadataParId(String value);

    String getDownBillVoProxyMetadataIdPath();

    void setDownBillVoProxyMetadataIdPath(String value);

    /**
     * 创建后单据回写服务页面类型的构件RootId
     */
    String getDownBillVoProxyRootId();

    void setDownBillVoProxyRootId(String value);

    /**
     * 创建后单据回写服务页面类型的构件ParentId
     */
    String getDownBillVoProxyParentId();

    void setDownBillVoProxyParentId(String value);

    /**
     * 创建后单据回写服务页面类型的构件IdPath
     */
    String getDownBillVoProxyIdPath();

    void setDownBillVoProxyIdPath(String value);

    /**
     * 创建后单据回写服务页面类型的构件METADATAId
     */
    String getDownBillVoProxyMetadataId();

    void setDownBillVoProxyMetadataId(String value);

    /**
     * 创建后单据回写服务页面类型的构件ID
     */
    String getDownBillVoProxyId();

    void setDownBillVoProxyId(String value);

    /**
     * 是否支持下游单据拉取
     */
    boolean getIsSupportPull();

    void setIsSupportPull(boolean value);

    /**
     * 是否支持上游单据推送
     */
    boolean getIsSupportPush();

    void setIsSupportPush(boolean value);

    /**
     * 联联规则id
     */
    String getCreationRuleId();

    void setCreationRuleId(String value);

    /**
     * Holds a creation process id next to the creation rule id, so an implementation can point at
     * both a rule and a process.
     */
    String getCreationProcessId();

    void setCreationProcessId(String value);
}
