package com.caldanor.edp.common.commonudt.amount.entity;

/**
 包含有关Amount元数据配置的常数值。
 */
public class AmountConfigNames
{
	/**
	 对应 Amount 的 ConfigId 的值为 "com.caldanor.edp.common.commonudt.Amount"。
	 */
	public static final String ConfigId= "com.caldanor.edp.common.commonudt.Amount";
}
