/*
 * Adds no members; it gives ICMEntityDataExtend a distinct type in this extension family.
 */
package com.caldanor.edp.bef.spi.extend;

import com.caldanor.edp.commonmodel.spi.extend.ICMEntityDataExtend;

public interface IBEEntityDataExtend extends ICMEntityDataExtend {
}
