/*
 * Lists the ways a target field gets its value, each under a fixed int code that ColumnMapping
 * stores under MappingType. Each constant's constructor adds it to a shared, lazily created map,
 * and forValue reads from that map.
 */
package com.caldanor.edp.svc.mapping.rule;

/** 
 字段映射类型
 
 
*/
public enum ColumnMappingEditType
{
	/** 
	 常量赋值
	 
	*/
	constant(0),
	/** 
	 字段赋值
	 
	*/
	FieldMapping(1),
	/** 
	 表达式赋值
	 
	*/
	Expression(2),
	/** 
	 系统变量
	 
	*/
	SysVariable(3),
	/** 
	 生成Guid
	 
	*/
	CreateGuid(4),
	/** 
	 聚合
	 
	*/
	Aggregate(5),
	/** 
	 值映射
	 
	*/
	ValueMapping(6),
	/** 
	 AIF映射
	 
	*/
	AifComp(7),
	/** 
	 外部参数映射
	 
	*/
	ExternalParameter(8);

	private int intValue;
	private static java.util.HashMap<Integer, ColumnMappingEditType> mappings;
	private synchronized static java.util.HashMap<Integer, ColumnMappingEditType> getMappings() {
		if (mappings == null) {
			mappings = new java.util.HashMap<Integer, ColumnMappingEditType>();
		}
		return mappings;
	}

	private ColumnMappingEditType(int value) {
		intValue = value;
		ColumnMappingEditType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * A code outside 0 to 8 gives null, while a missing MappingType reads as 0 and so maps to
	 * constant.
	 */
	public static ColumnMappingEditType forValue(int value) {
		return getMappings().get(value);
	}
}
