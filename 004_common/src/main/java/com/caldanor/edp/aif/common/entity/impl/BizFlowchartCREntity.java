package com.caldanor.edp.aif.common.entity.impl;

import com.caldanor.edp.aif.common.entity.IBizFlowchartCREntity;

import javax.persistence.Table;

/**
 * 业务流程-变更规则
 */
@javax.persistence.Entity
@Table(name = "edpaifbizflowchartcr")
public class BizFlowchartCREntity extends BizFlowchartRefP2PMetadataEntity implements IBizFlowchartCREntity {

}
