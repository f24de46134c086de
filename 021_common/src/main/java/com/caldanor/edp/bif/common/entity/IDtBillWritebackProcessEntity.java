/*
 * Extends the bill writeback process definition with string contents for event routing conditions,
 * mapping conditions, mapping mode and save mode, each with a getter and a setter.
 */
package com.caldanor.edp.bif.common.entity;

/**
 * 单据回写处理定义实体接口
 *
 */
public interface IDtBillWritebackProcessEntity extends IBillWritebackProcessEntity {
    //region 单据回写处理定义基础属性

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
    //endregion 单据回写处理定义基础属性
}
