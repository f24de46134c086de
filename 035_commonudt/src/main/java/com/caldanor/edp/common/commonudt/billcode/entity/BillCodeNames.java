package com.caldanor.edp.common.commonudt.billcode.entity;

/**
包含有关BillCode元数据属性的常数值。
*/
public class BillCodeNames
{
	/**
	对应 BillCode 的 NodeName 的值为 "BillCode"。
	*/
	public static final String NodeName= "BillCode";
	/**
	对应 BillCode 的 BillCode 的值为 "BillCode"。
	*/
	public static final String BillCode= "BillCode";
}
