package com.caldanor.edp.aif.common.entity;

/** 
 类名:CallType.java

 执行方式
*/
public enum CallType {
    /** 
     默认

    */
    DEFAULT,

    /** 
     同步

    */
    SYNC,

    /** 
     异步

    */
    ASYNC
}
