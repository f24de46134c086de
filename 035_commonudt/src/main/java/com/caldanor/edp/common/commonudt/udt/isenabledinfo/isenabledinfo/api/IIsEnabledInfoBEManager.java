package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

/** 
 字段UDT 的BEManager
 
*/
public interface IIsEnabledInfoBEManager
{
}
