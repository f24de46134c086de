/*
 * Extends the bill creation process definition with string contents for event routing conditions,
 * mapping conditions, mapping mode, save mode, form settings, and upstream and downstream bill
 * tracking settings, each paired with a setter.
 */
package com.caldanor.edp.bif.common.entity;

/**
 * 单据生单处理定义实体接口
 *
 */
public interface IDtBillCreationProcessEntity extends IBillCreationProcessEntity {
    //region 单据生单处理定义基础属性

    String getEventRouterConditionsContent();

    void setEventRouterConditionsContent(String value);

    /*映射关系*/
    String getMappingConditionsContent();

    void setMappingConditionsContent(String value);

    /*映射方式*
	 @return 映射方式定义的数据序列化
	 */
    String getMappingModeContent();

    void setMappingModeContent(String value);

    /*保存方式*
	 @return 保存方式定义的数据序列化
	 */
    String getSaveModeContent();

    void setSaveModeContent(String value);

    /*联查页签设置*
	 @return 联查页签定义的数据序列化
	 */
    String getFormSettingsContent();

    void setFormSettingsContent(String value);

	/*单据追溯设置*/
    String getUpBillTrackingSettings();
    /**
     * Upstream and downstream tracking settings are separate strings, so each direction is stored
     * and changed on its own.
     */
    void setUpBillTrackingSettings(String value);

	/*单据追查设置*/
    String getDownBillTrackingSettings();
    void setDownBillTrackingSettings(String value);
    //endregion 单据生单处理定义基础属性
}
