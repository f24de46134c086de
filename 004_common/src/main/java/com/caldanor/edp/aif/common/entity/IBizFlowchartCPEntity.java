/*
 * Creation-project flowchart reference that adds only the id of its business event.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartCPEntity.java

 业务流程（创建项目）元数据引用（模板是源BizF，属性是目标BizF）
*/
public interface IBizFlowchartCPEntity extends IBizFlowchartRefP2PMetadataEntity {
    String getBizEventId();

    void setBizEventId(String value);
}
