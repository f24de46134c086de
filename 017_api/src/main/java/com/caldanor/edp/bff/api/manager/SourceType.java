package com.caldanor.edp.bff.api.manager;

/** 
 主数据来源类型
 
*/
public enum SourceType
{
	/** 
	 BE
	 
	*/
	Be,
	/** 
	 QO
	 
	*/
	Qo
}
