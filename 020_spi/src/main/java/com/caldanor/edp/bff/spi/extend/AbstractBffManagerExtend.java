/*
 * Abstract base with no members of its own for BFF manager extensions: it takes its behaviour from
 * the common-model manager extension and marks it as an IBffManagerExtend.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityManagerExtend;

public abstract class AbstractBffManagerExtend extends AbstractCMEntityManagerExtend implements IBffManagerExtend
{
}
