package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartCREntity.java

 业务流程（创建规则）元数据引用（模板是源BizF，属性是目标BizF）
*/
public interface IBizFlowchartCREntity extends IBizFlowchartRefP2PMetadataEntity {
}
