package com.caldanor.edp.bif.common.slimentity;

/**
 * The Interface Of Rt Slim Bill CreationProcess Entity
 * 
 */
public interface IRtSlimBillCreationProcessEntity extends IRtSlimBillProcessEntity {

    /**
     * 获取创建单列设置
     *
     * @return
     */
    String getFormSettingsId();

    /**
     * Setters store any string as given, null included. RtSlimBillCreationProcessEntity writes
     * each value to JSON under a key equal to the property name, for example formSettingsId.
     */
    void setFormSettingsId(String value);

    /**
     * 获取创建规则
     *
     * @return
     */
    String getCreationRuleId();

    void setCreationRuleId(String value);

    /**
     * 获取下游单据VO代理元数据ID
     *
     * @return
     */
    String getDownBillVoProxyMetadataId();

    /**
     * Pairs with the proxy ID below. This one holds the metadata ID, that one the proxy ID.
     */
    void setDownBillVoProxyMetadataId(String value);

    /**
     * 下游单据VO的代理ID
     *
     * @return
     */
    String getDownBillVoProxyId();

    void setDownBillVoProxyId(String value);

    /**
     * 获取上游单据追踪设置
     *
     * @return
     */
    String getUpBillTrackingSettingsId();

    void setUpBillTrackingSettingsId(String value);

    /**
     * 获取下游单据追踪设置
     *
     * @return
     */
    String getDownBillTrackingSettingsId();

    void setDownBillTrackingSettingsId(String value);
}
