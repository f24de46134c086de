/*
 * Abstract base that inherits all behaviour from AbstractCMAddedChildEntityExtend and only adds
 * the IBEAddedChildEntityExtend type, so subclasses satisfy both.
 */
package com.caldanor.edp.bef.spi.extendimpl;

import com.caldanor.edp.bef.spi.extend.IBEAddedChildEntityExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMAddedChildEntityExtend;

public abstract class AbstractBEAddedChildEntityExtend extends AbstractCMAddedChildEntityExtend implements IBEAddedChildEntityExtend {
}
