/*
 * Kinds of business action: default, source-data creation or writeback.
 */
package com.caldanor.edp.aif.common.entity;

public enum BizActionType {
    /** 
     默认

    */
    DEFAULT,
    /** 
     源数据生成

    */
    CREATION,
    /** 
     回写

    */
    WRITEBACK
}
