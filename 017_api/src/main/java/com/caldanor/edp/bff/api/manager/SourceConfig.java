/*
 * Mutable bean pairing a source config id with a SourceType (Be or Qo); IFSManagerContext exposes
 * a list of these.
 */
package com.caldanor.edp.bff.api.manager;

/** 
 主数据来源配置信息
 
*/
public class SourceConfig
{
	private String sourceConfigId;
	public final String getSourceConfigId()
	{
		return sourceConfigId;
	}
	public final void setSourceConfigId(String value)
	{
		sourceConfigId = value;
	}
	/**
	 * Null until set; there is no default type.
	 */
	private SourceType sourceType;
	public final SourceType getSourceType()
	{
		return sourceType;
	}
	public final void setSourceType(SourceType value)
	{
		sourceType = value;
	}
}
