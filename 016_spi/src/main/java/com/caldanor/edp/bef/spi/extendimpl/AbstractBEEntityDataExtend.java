/*
 * Abstract base that inherits all behaviour from AbstractCMEntityDataExtend and only adds the
 * IBEEntityDataExtend type for subclasses.
 */
package com.caldanor.edp.bef.spi.extendimpl;

import com.caldanor.edp.bef.spi.extend.IBEEntityDataExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityDataExtend;

public abstract class AbstractBEEntityDataExtend extends AbstractCMEntityDataExtend implements IBEEntityDataExtend {
}
