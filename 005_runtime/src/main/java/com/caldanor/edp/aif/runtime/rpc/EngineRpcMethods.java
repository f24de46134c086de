/*
 * Enumerates the keys of the RPC methods served by the AIF execution engine. These cover lookups
 * of business events, BizActions, creation and writeback rules and processes, associations,
 * expressions and configuration, plus calls that fire business events, start their processes,
 * store or delete associations and write logs. In most constant names, the segments after the
 * first underscore list the keys the lookup is made by.
 */
package com.caldanor.edp.aif.runtime.rpc;

/** 
 AIF执行引擎的RPC方法Key
 
*/
public enum EngineRpcMethods
{
	/** 
	 根据Id获取业务事件
	 
	*/
	GetSlimBizEventEntity_Id,
	/** 
	 根据Id获取BizActionEntity
	 
	*/
	GetSlimBizActionEntity_Id,
	/** 
	 根据Id获取创建规则
	 
	*/
	GetSlimCreationRuleEntity_Id,
	/** 
	 根据Id获取创建规则(扩展使用)
	 
	*/
	GetSlimCreationRuleEntityEx_Id,
	/** 
	 根据源VO元数据Id获取创建规则集合
	 
	*/
	GetCreationRuleEntities_SourceVoMetadataId,
	/** 
	 根据Id获取回写规则
	 
	*/
	GetSlimWritebackRuleEntity_Id,
	/** 
	 根据Id获取回写规则
	 
	*/
	GetWritebackRuleEntity_Id,
	/** 
	 根据源VO实体id获取创建规则集合
	 
	*/
	GetSlimCreationRuleEntities_SourceVoId_Enabled,
	/** 
	 根据目标VO实体id获取创建规则集合
	 
	*/
	GetSlimCreationRuleEntities_TargetVoId_Enabled,
	/** 
	 根据源VO与目标VO获取创建规则集合
	 
	*/
	GetSlimCreationRuleEntities_SourceVoId_TargetVoId_Enabled,
	/** 
	 根据BEMetadata的id获取所有业务事件id集合
	 
	*/
	GetBizEventIds_BeId,
	/** 
	 根据BEMetadata的id获取所有启用的业务事件id集合
	 
	*/
	GetBizEventIds_BeId_Enabled,
	/** 
	 获取某业务实体的所有创建规则Id
	 
	*/
	GetCreationRuleIds_SourceBeId,
	/** 
	 获取以某业务实体为目标的所有创建规则Id
	 
	*/
	GetCreationRuleIds_TargetBeId,
	/** 
	 触发业务事件
	 
	*/
	FireBizEvent,
	/** 
	 存入节点间关联关系数据
	 
	*/
	AddAssociations,
	/** 
	 删除节点间关联关系数据
	 
	*/
	DeleteAssociations,
	/**
	 * The constants from here to GetWritebackProcessesIds_BizEventId_Enabled have no description
	 * but follow the same naming pattern. For example,
	 * GetCreationRuleIds_FlowchartId_SourceVoId_TargetVoId takes a flowchart id, a source VO id
	 * and a target VO id.
	 */
	GetCanDoExpression_TextId,
	GetBizFlowchartIdExpression_TextId,
	GetAssociationEntities,
	GetAssociationEntities_SrcDataIds,
	GetCreationProcessesIds_FlowchartId_SourceVoId_BizEventId,
	GetWritebackProcessesIds_FlowchartId_SourceVoId_BizEventId,
	GetCreationRuleIds_FlowchartId_SourceVoId_TargetVoId,
	GetCreationRuleIds_FlowchartId_SourceVoId,
	GetCreationRuleIds_FlowchartId_TargetVoId,
	GetWritebackRuleEntities_SourceVoMetadataId,
	StartBizEventProcesses,
	GetCreationProcessEntity_Id,
	GetWritebackProcessEntity_Id,
	GetCreationProcessesIds_BizEventId_Enabled,
	GetWritebackProcessesIds_BizEventId_Enabled,
	/** 
	 获取指定vo中所有的DbAssociation的id集合
	 
	*/
	GetDbAssociations,
	/** 
	 获取系统配置内容
	 
	*/
	GetConfigEntity_Id,
	/** 
	 记录AIF日志等
	 
	*/
	WriteLog,
	/** 
	 获取源VO元数据Id关联的BEId
	 
	*/
	GetListenedBeIds
}
