/*
 * Adds no members; it gives ICMAddedChildDataExtend a distinct type in this extension family.
 */
package com.caldanor.edp.bef.spi.extend;

import com.caldanor.edp.commonmodel.spi.extend.ICMAddedChildDataExtend;

public interface IBEAddedChildDataExtend extends ICMAddedChildDataExtend {
}
