package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

/** 
 IsEnabledInfo实体类
 
*/
public interface IIsEnabledInfoInnerEntity
{
}
