package com.caldanor.edp.common.commonudt.isenabled.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 * IsEnabled实体接口
 */
public interface IIsEnabledentity extends ICefDataType, IIsEnabledInnerEntity {

}
