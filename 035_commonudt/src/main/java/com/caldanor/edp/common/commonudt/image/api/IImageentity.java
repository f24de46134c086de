package com.caldanor.edp.common.commonudt.image.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 * Image实体接口
 */
public interface IImageentity extends ICefDataType, IImageInnerEntity {

}
