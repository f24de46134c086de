/*
 * Flowchart metadata contract that adds only the id of its stored BPMN model content.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartEntity.java

 业务流程
*/
public interface IBizFlowchartEntity extends IMetadataEntity {
    /** 
     BpmnModel内容Id
    */
    String getBpmnModelContentId();

    void setBpmnModelContentId(String value);
}
