/*
 * Empty abstract base; subclasses implement the added-child data extension contract.
 */
package com.caldanor.edp.commonmodel.spi.extendimpl;

import com.caldanor.edp.commonmodel.spi.extend.ICMAddedChildDataExtend;

public abstract class AbstractCMAddedChildDataExtend implements ICMAddedChildDataExtend
{
}
