package com.caldanor.edp.bif.common.slimentity;

import com.caldanor.edp.aif.common.slimentity.ISlimEntity;

/**
 * The Interface Of Slim Abstract BillProcess Entity
 * 
 */
public interface ISlimBillProcessEntity extends ISlimEntity {

	/**
	 * 获取编号
	 * 
	 * @return
	 */
	String getCode();
	void setCode(String value);

	/**
	 * 获取上游单据VO元数据ID
	 * 
	 * @return
	 */
	String getUpBillVoMetadataId();
	void setUpBillVoMetadataId(String value);

	/**
	 * 获取上游单据VO编号
	 * 
	 * @return
	 */
	String getUpBillVoId();
	void setUpBillVoId(String value);
	
	/**
	 * 获取下游单据VO元数据ID
	 * 
	 * @return
	 */
	String getDownBillVoMetadataId() ;
	void setDownBillVoMetadataId(String value);

	/**
	 * 下游单据VO编号
	 * 
	 * @return
	 */
	String getDownBillVoId();
	void setDownBillVoId(String value);

	/**
	 * 获取是否全程自动化流程
	 * 
	 * @return
	 */
	boolean getIsSupportAutomatinFlow() ;
	/**
	 * The spelling Automatin is also the JSON key in AbstractSlimBillProcessEntity, so renaming
	 * this property changes the stored format.
	 */
	void setIsSupportAutomatinFlow(boolean value);

	/**
	 * 获取业务事件ID
	 * 
	 * @return
	 */
	String getBizEventId() ;
	void setBizEventId(String value);

	/**
	 * 是否系统预置的
	 * 
	 * @return
	 */
	boolean getSysInit() ;
	/**
	 * Starts as false in AbstractSlimBillProcessEntity.
	 */
	void setSysInit(boolean value);

	/**
	 * 父节点ID
	 * 
	 * @return
	 */
	String getParentId() ;
	void setParentId(String parentId);

	/**
	 * 是否启用父事件路由条件
	 * 
	 * @return
	 */
	boolean getEnabledParentEventRouterCond() ;
	/**
	 * Starts as true in AbstractSlimBillProcessEntity, unlike most booleans here. Reset also
	 * restores it to true.
	 */
	void setEnabledParentEventRouterCond(boolean value);

	/**
	 * 是否启用父映射条件
	 * 
	 * @return
	 */
	boolean getEnabledParentMappingCond() ;
	void setEnabledParentMappingCond(boolean value);

	/**
	 * 上游单据对应产品实体
	 * 
	 * @return
	 */
	String getUpBillBeId();
	void setUpBillBeId(String value);

	/**
	 * 下游单据对应产品实体
	 * 
	 * @return
	 */
	String getDownBillBeId();
	void setDownBillBeId(String value);

	/**
	 * 获取是否源实体
	 * 
	 * @return
	 */
	boolean getOrigin() ;
	/**
	 * Starts as true in AbstractSlimBillProcessEntity, and reset restores it to true.
	 */
	void setOrigin(boolean value);
}
