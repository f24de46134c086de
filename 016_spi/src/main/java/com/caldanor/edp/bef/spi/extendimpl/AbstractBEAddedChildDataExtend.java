/*
 * Abstract base that inherits all behaviour from AbstractCMAddedChildDataExtend and only adds the
 * IBEAddedChildDataExtend type, so subclasses satisfy both.
 */
package com.caldanor.edp.bef.spi.extendimpl;

import com.caldanor.edp.bef.spi.extend.IBEAddedChildDataExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMAddedChildDataExtend;

public abstract class AbstractBEAddedChildDataExtend extends AbstractCMAddedChildDataExtend implements IBEAddedChildDataExtend {
}
