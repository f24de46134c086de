/*
 * Entity extension contract whose child lookup returns the same narrowed type.
 */
package com.caldanor.edp.commonmodel.spi.extend;

import com.caldanor.edp.cef.spi.extend.entity.ICefEntityExtend;

/*
 * 实体操作扩展性接口
 */
public interface ICMEntityExtend extends ICefEntityExtend {

	@Override
	ICMEntityExtend getChildEntity(String id);

}
