package com.caldanor.edp.common.commonudt.billstate.entity;

import java.util.HashMap;

public enum BillStateEnum {
	/**
	 制单{@code  0}。
	 */
	Billing(0),
	/**
	 提交审批{@code  1}。
	 */
	SubmitApproval(1),
	/**
	 审批通过{@code  2}。
	 */
	Approved(2),
	/**
	 审批不通过{@code  3}。
	 */
	ApprovalNotPassed(3);

	//region 枚举项字段
	private Integer intValue;

	/**
	 * Has no initializer. Enum constructors run before static initializers, so an initializer here
	 * would wipe the entries the constructors registered.
	 */
	private static HashMap<Integer, BillStateEnum> mappings;
	//endregion 枚举项字段

	//region 重写构造函数
	/**
	 构造函数。
	 *
	 * @param value 枚举值
	 */
	BillStateEnum(Integer value)
	{
		intValue = value;
		// getMappings creates the map lazily, because it is still null while the constants are
		// being built.
		getMappings().put(value, this);
	}
	//endregion 重写构造函数

	//region HashMap操作mapping
	/**
	 获取枚举值
	 *
	 * @return 枚举值
	 */
	public Integer getValue()
	{
		return this.intValue;
	}

	private static HashMap<Integer, BillStateEnum> getMappings()
	{
		if (mappings == null) {
			mappings = new HashMap<Integer, BillStateEnum>();
		}
		return mappings;
	}

	/**
	 根据枚举值获取枚举项
	 *
	 * @param value 枚举值
	 * @return {@link BillStateEnum}
	 */
	public static BillStateEnum forValue(Integer value)
	{
		// Any unknown value, null included, throws instead of returning null.
		if(!getMappings().containsKey(value)) {
			throw new RuntimeException("索引数组中不存在当前值："+value);
		}
		return getMappings().get(value);
	}
	//endregion HashMap操作mapping
}
