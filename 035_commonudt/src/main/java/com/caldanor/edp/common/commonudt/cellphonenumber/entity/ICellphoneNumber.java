/*
 * Data contract of the cellphone number value. Its getter supplies what
 * CellphoneNumberPersistanceValueReader stores.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

/** 手机号码UDT数据实体接口
 */

public interface ICellphoneNumber extends ISimpleUdtData<String> {
    /**
     * 电话号码
     */
     String getCellphoneNumber();

     void setCellphoneNumber(String value);


}
