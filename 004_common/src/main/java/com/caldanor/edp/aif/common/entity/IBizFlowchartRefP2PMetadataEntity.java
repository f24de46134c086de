package com.caldanor.edp.aif.common.entity;

/** 
 类名:IBizFlowchartRefP2PMetadataEntity.java

 业务流程元数据引用（模板是源BizF，属性是目标BizF）
*/
public interface IBizFlowchartRefP2PMetadataEntity extends IBizFlowchartRefMetadataEntity, IP2PEntity {
}
