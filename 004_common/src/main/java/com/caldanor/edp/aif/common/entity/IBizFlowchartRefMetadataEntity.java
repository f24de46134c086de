/*
 * Extends the flowchart reference with locating ids for both ends. For the referenced metadata, it
 * holds the app code, service code and business-definition id. For the flowchart itself, it holds
 * a matching trio of the same three ids.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartRefMetadataEntity.java

 业务流程元数据引用
*/
public interface IBizFlowchartRefMetadataEntity extends IBizFlowchartRefEntity {
    /** 
     引用元数据应用代码
    */
    String getRefAppCode();

    void setRefAppCode(String value);

    /** 
     引用元数据服务编号
    */
    String getRefSuCode();

    void setRefSuCode(String value);

    /** 
     引用元数据业务定义Id
    */
    String getRefBoId();

    void setRefBoId(String value);

    /** 
     业务流程应用代码
    */
    String getBizFlowchartAppCode();

    void setBizFlowchartAppCode(String value);

    /** 
     业务流程服务编号
    */
    String getBizFlowchartSuCode();

    void setBizFlowchartSuCode(String value);

    /** 
     业务流程业务定义Id
    */
    String getBizFlowchartBoId();

    void setBizFlowchartBoId(String value);
}
