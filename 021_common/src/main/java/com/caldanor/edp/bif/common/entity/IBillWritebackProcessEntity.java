/*
 * Extends IBillProcessEntity with identifiers for a proxy on the upstream side and the ids of the
 * linked writeback rule and writeback process. It mirrors the downstream proxy fields of
 * IBillCreationProcessEntity, and only accessors are declared.
 */
package com.caldanor.edp.bif.common.entity;

public interface IBillWritebackProcessEntity extends IBillProcessEntity {

    /**
     * This proxy metadata triple uses ParentId where the creation counterpart uses ParId, so code
     * shared between the two cannot rely on identical method names.
     */
    String getUpBillVoProxyMetadataRootId();

    void setUpBillVoProxyMetadataRootId(String value);

    String getUpBillVoProxyMetadataParentId();

    void setUpBillVoProxyMetadataParentId(String value);

    String getUpBillVoProxyMetadataIdPath();

    void setUpBillVoProxyMetadataIdPath(String value);

    /**
     * 回写后单据回写服务页面类型的构件RootId
     */
    String getUpBillVoProxyRootId();

    void setUpBillVoProxyRootId(String value);

    /**
     * 回写后单据回写服务页面类型的构件ParentId
     */
    String getUpBillVoProxyParentId();

    void setUpBillVoProxyParentId(String value);

    /**
     * 回写后单据回写服务页面类型的构件IdPath
     */
    String getUpBillVoProxyIdPath();

    void setUpBillVoProxyIdPath(String value);

    /**
     * 回写后单据回写服务页面类型的构件METADATAId
     */
    String getUpBillVoProxyMetadataId();

    void setUpBillVoProxyMetadataId(String value);

    /**
     * 回写后单据回写服务页面类型的构件ID
     */
    String getUpBillVoProxyId();

    void setUpBillVoProxyId(String value);

    /**
     * 联联规则id
     */
    String getWritebackRuleId();

    void setWritebackRuleId(String value);

    /**
     * Holds a writeback process id next to the writeback rule id, so an implementation can
     * reference both a rule and a process.
     */
    String getWritebackProcessId();

    void setWritebackProcessId(String value);

}
