package com.caldanor.edp.bif.common.slimentity;

/**
 * The Interface Of AbstractRt BillProcess Entity
 * 
 */
public interface IRtSlimBillProcessEntity extends ISlimBillProcessEntity {

	/**
	 * 获取是否启用
	 * 
	 * @return
	 */
	boolean getIsEnabled();
	/**
	 * A new or reset instance reports false until set. The flag is written to and read from JSON
	 * under the key isEnabled.
	 */
	void setIsEnabled(boolean value);

	/**
	 * 获取事件路由条件设置
	 * 
	 * @return
	 */
	String getEventRouterConditionsId();
	void setEventRouterConditionsId(String value);

	/**
	 * 获取映射条件设置
	 * 
	 * @return
	 */
	String getMappingConditionsId();
	void setMappingConditionsId(String value);

	/**
	 * 获取映射模式设置
	 * 
	 * @return
	 */
	String getMappingModeId();
	void setMappingModeId(String value);

	/**
	 * 获取保存方式
	 * 
	 * @return
	 */
	String getSaveModeId();
	void setSaveModeId(String value);
}
