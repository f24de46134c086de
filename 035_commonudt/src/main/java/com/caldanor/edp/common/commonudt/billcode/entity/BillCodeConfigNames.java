package com.caldanor.edp.common.commonudt.billcode.entity;

/**
包含有关BillCode元数据配置的常数值。
*/
public class BillCodeConfigNames
{
	/**
	对应 BillCode 的 ConfigId 的值为 "com.caldanor.edp.common.commonudt.BillCode"。
	*/
	public static final String ConfigId= "com.caldanor.edp.common.commonudt.BillCode";
}
