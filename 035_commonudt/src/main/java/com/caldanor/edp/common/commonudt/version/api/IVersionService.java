package com.caldanor.edp.common.commonudt.version.api;

/**
 Version服务类接口
 
 
*/
public interface IVersionService extends IVersionBEManager
{
}
