package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

/** 
 字段UDT 的服务接口
 
*/
public interface IIsEnabledInfoService extends IIsEnabledInfoBEManager
{
}
