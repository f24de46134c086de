/*
 * Abstract base with no members of its own that joins the common-model added-child entity
 * extension to the BFF package.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMAddedChildEntityExtend;

public abstract class AbstractBffAddedChildEntityExtend extends AbstractCMAddedChildEntityExtend
{

}
