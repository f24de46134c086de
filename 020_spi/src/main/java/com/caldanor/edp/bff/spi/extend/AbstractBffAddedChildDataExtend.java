/*
 * Abstract base with no members of its own that joins the common-model added-child data extension
 * to the BFF package.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMAddedChildDataExtend;

public abstract class AbstractBffAddedChildDataExtend extends AbstractCMAddedChildDataExtend {

}
