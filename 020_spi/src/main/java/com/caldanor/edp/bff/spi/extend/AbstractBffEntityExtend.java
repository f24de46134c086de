/*
 * Abstract base with no members of its own for BFF entity extensions: it takes its behaviour from
 * the common-model entity extension and implements IBffEntityExtend.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityExtend;

public abstract class AbstractBffEntityExtend extends AbstractCMEntityExtend implements IBffEntityExtend {
}
