/*
 * Enumerates the keys of the RPC methods offered by the AIF execution context extension. Each
 * constant is one method key, and together they cover running creation and writeback rules,
 * BizActions, reading VO entity data, form creation and update, and starting creation and
 * writeback processes and their components.
 */
package com.caldanor.edp.aif.runtime.rpc;

/** 
 AIF执行上下文扩展的RPC方法Key
 
*/
public enum ClientRpcMethods
{
	/** 
	 执行抽象创建规则
	 
	*/
	ExecuteCreationRule,
	/** 
	 执行抽象回写规则
	 
	*/
	ExecuteWritebackRule,
	/** 
	 执行BizAction
	 
	*/
	ExecuteBizActionAgent,
	/** 
	 获取vo下所有节点dataid
	 
	*/
	GetAllVoEntityDataIds,
	/** 
	 获取节点数据
	 
	*/
	GetEntityData,
	/** 
	 获取主数据
	 
	*/
	GetMainEntityData,
	/** 
	 获取主数据列表
	 
	*/
	GetMainEntityDatas,
	/** 
	 获取子数据
	 
	*/
	GetChildrenEntityData,
	/** 
	 获取子数据列表
	 
	*/
	GetChildrenEntityDatas,
	/** 
	 表单执行创建规则
	 
	*/
	FormExecuteCreationRule,
	FormCreate,
	FormUpdate,
	ExecuteBizEventAgentCallBack,
	StartCreationProcess,
	StartWritebackProcess,
	ExecuteCreationMappingComponent,
	ExecuteWritebackMappingComponent,
	ExecuteCreationActionAgentComponent,
	ExecuteWritebackActionAgentComponent,
	ExecuteCreationBizAction,
	ExecuteWritebackBizAction
}
