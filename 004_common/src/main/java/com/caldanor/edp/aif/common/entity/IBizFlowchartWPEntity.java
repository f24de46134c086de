/*
 * Writeback-side flowchart reference that adds only the id of its business event.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartWPEntity.java

 业务流程（回写规则）元数据引用（模板是源BizF，属性是目标BizF）
*/
public interface IBizFlowchartWPEntity extends IBizFlowchartRefP2PMetadataEntity {
    String getBizEventId();

    void setBizEventId(String value);
}
