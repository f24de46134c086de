package com.caldanor.edp.aif.common.entity;

/** 
 类名:AssociationType.java

 关联类型
*/
public enum AssociationType {
    /** 
     默认

    */
    DEFAULT,

    /** 
     生成（子）

    */
    GENERATE,

    /** 
     更新（父）

    */
    UPDATE
}
