package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.bif.common.slimentity.IRtSlimBillWritebackProcessEntity;

/**
 * 单据回写处理定义实体接口
 *
 */
public interface IRtBillWritebackProcessEntity extends IBillWritebackProcessEntity, IRtSlimBillWritebackProcessEntity {
    //region 单据回写处理定义基础属性
    /*设计标识*/

    /**
     * 设计标识
     *
     * @return 设计标识
     */
    String getDtBillWritebackProcessId();

    /**
     * 设计标识
     *
     * @param value 设计标识
     */
    void setDtBillWritebackProcessId(String value);
    //endregion 单据回写处理定义基础属性
}
