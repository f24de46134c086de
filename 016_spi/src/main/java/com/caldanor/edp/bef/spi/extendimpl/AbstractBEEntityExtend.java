/*
 * Abstract base joining AbstractCMEntityExtend with the IBEEntityExtend type; it declares no
 * members itself.
 */
package com.caldanor.edp.bef.spi.extendimpl;

import com.caldanor.edp.bef.spi.extend.IBEEntityExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityExtend;

public abstract class AbstractBEEntityExtend extends AbstractCMEntityExtend implements IBEEntityExtend {
}
