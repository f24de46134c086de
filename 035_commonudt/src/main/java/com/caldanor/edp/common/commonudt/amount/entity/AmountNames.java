package com.caldanor.edp.common.commonudt.amount.entity;

/**
 包含有关Amount元数据属性的常数值。
 */
public class AmountNames
{
	/**
	 对应 Amount 的 NodeName 的值为 "Amount"。
	 */
	public static final String NodeName= "Amount";

	/**
	 对应 Amount 的 Amount 的值为 "Amount"。
	 */
	public static final String Amount= "Amount";
}
