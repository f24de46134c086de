/*
 * Adds no members; it gives ICMAddedChildEntityExtend a distinct type in this extension family.
 */
package com.caldanor.edp.bef.spi.extend;

import com.caldanor.edp.commonmodel.spi.extend.ICMAddedChildEntityExtend;

public interface IBEAddedChildEntityExtend extends ICMAddedChildEntityExtend {
}
