/*
 * Runtime variant of IBillCpAndWpEntity that adds a single enabled flag.
 */
package com.caldanor.edp.bif.common.entity;

public interface IRtBillCpAndWpEntity extends IBillCpAndWpEntity{
	//region 单据增量数据提取基础属性
    boolean getIsEnabled();
    void setIsEnabled(boolean isEnabled);
    //endregion 单据增量数据提取基础属性
}
