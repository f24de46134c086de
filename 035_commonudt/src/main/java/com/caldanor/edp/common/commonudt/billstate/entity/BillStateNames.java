package com.caldanor.edp.common.commonudt.billstate.entity;

/**
包含有关BillState元数据属性的常数值。
*/
public class BillStateNames
{
	/**
	对应 BillState 的 NodeName 的值为 "BillState"。
	*/
	public static final String NodeName= "BillState";
	/**
	对应 BillState 的 BillState 的值为 "BillState"。
	*/
	public static final String BillState= "BillState";
}
