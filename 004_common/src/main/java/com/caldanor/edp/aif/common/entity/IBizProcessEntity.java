/*
 * Process metadata contract that ties a process to a business event and a business action, with an
 * enabled flag and a call type.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimBizProcessEntity;

/** 
 类名:IBizProcessEntity.java

 流程元数据
*/
public interface IBizProcessEntity extends IP2PMetadataEntity, ISlimBizProcessEntity {
    String getBizEventId();

    void setBizEventId(String value);

    String getBizActionId();

    void setBizActionId(String value);

    boolean getIsEnabled();

    void setIsEnabled(boolean value);

    //region enum names
    /** 
     执行方式

    */
    String getCallType();

    /**
     * Typed as String inside the enum-names region, so it carries a CallType name such as SYNC
     * rather than the enum.
     */
    void setCallType(String value);
    //endregion
}
