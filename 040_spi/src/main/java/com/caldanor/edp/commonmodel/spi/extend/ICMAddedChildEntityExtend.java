package com.caldanor.edp.commonmodel.spi.extend;

import com.caldanor.edp.cef.spi.extend.entity.ICefAddedChildEntityExtend;

/*
 * 实体操作扩展性接口
 */
public interface ICMAddedChildEntityExtend extends ICefAddedChildEntityExtend {
}
