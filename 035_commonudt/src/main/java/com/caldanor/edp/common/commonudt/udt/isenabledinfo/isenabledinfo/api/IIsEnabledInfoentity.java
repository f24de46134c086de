package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/** 
 IsEnabledInfo实体类
 
*/
public interface IIsEnabledInfoentity extends ICefDataType,IIsEnabledInfoInnerEntity
{
}
