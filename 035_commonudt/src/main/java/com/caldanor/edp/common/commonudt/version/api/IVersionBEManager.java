package com.caldanor.edp.common.commonudt.version.api;

/**
 Version管理类接口
 
 
*/
public interface IVersionBEManager
{
}
