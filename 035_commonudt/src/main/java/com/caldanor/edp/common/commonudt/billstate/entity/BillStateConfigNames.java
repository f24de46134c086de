package com.caldanor.edp.common.commonudt.billstate.entity;

/**
包含有关BillState元数据配置的常数值。
*/
public class BillStateConfigNames
{
	/**
	对应 BillState 的 ConfigId 的值为 "com.caldanor.edp.common.commonudt.BillState"。
	*/
	public static final String ConfigId= "com.caldanor.edp.common.commonudt.BillState";
}
