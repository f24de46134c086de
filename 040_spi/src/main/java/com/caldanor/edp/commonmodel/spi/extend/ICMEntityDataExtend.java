package com.caldanor.edp.commonmodel.spi.extend;

import com.caldanor.edp.cef.spi.extend.entity.ICefEntityDataExtend;

/*
 * 实体数据操作扩展性接口
 */
public interface ICMEntityDataExtend extends ICefEntityDataExtend {
}
