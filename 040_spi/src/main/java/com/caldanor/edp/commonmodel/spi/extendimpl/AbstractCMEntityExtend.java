/*
 * Abstract entity extension combining the shared entity extension base with this module's
 * contract.
 */
package com.caldanor.edp.commonmodel.spi.extendimpl;

import com.caldanor.edp.cef.spi.extendimpl.entity.AbstractEntityExtend;
import com.caldanor.edp.commonmodel.spi.extend.ICMEntityExtend;

public abstract class AbstractCMEntityExtend extends AbstractEntityExtend implements ICMEntityExtend {
}
