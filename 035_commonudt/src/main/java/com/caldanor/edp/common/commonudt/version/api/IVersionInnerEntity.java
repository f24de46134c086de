package com.caldanor.edp.common.commonudt.version.api;

/**
 Version数据访问类接口接口
 
 
*/
public interface IVersionInnerEntity
{
}
