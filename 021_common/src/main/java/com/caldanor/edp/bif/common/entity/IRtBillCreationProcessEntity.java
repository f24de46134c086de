package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;

/**
 * 单据生单处理定义实体接口
 *
 */
public interface IRtBillCreationProcessEntity extends IBillCreationProcessEntity, IRtSlimBillCreationProcessEntity {
    //region 单据生单处理定义基础属性

    /*设计标识*/

    /**
     * 设计标识
     *
     * @return 设计标识
     */
    String getDtBillCreationProcessId();

    /**
     * 设计标识
     *
     * @param value 设计标识
     */
    void setDtBillCreationProcessId(String value);
    //endregion 单据生单处理定义基础属性
}
