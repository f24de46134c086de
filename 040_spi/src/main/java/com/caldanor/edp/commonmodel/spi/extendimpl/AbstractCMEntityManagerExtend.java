/*
 * Abstract manager extension pairing the shared manager extension base with this module's manager
 * contract.
 */
package com.caldanor.edp.commonmodel.spi.extendimpl;

import com.caldanor.edp.cef.spi.extendimpl.entity.AbstractEntityManagerExtend;
import com.caldanor.edp.commonmodel.spi.extend.ICMManagerExtend;

public abstract class AbstractCMEntityManagerExtend extends AbstractEntityManagerExtend implements ICMManagerExtend {
}
