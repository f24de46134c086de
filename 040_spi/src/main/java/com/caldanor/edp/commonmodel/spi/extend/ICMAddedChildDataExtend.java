package com.caldanor.edp.commonmodel.spi.extend;

import com.caldanor.edp.cef.spi.extend.entity.ICefAddedChildDataExtend;

/*
 * 实体数据操作扩展性接口
 */
public interface ICMAddedChildDataExtend extends ICefAddedChildDataExtend
{
}
