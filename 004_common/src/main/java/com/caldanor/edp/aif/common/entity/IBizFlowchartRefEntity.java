/*
 * Base flowchart reference holding just two string ids: the flowchart's id and the referenced
 * entity's id.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartRefEntity.java

 业务流程元数据引用
*/
public interface IBizFlowchartRefEntity extends IEntity {
    /** 
     主表IntRid
    */
    String getBizFlowchartId();

    void setBizFlowchartId(String value);

    /** 
     引用元数据Id(创建项目)
    */
    String getRefEntityId();

    void setRefEntityId(String value);
}
