/*
 * Abstract base with no members of its own for BFF entity data extensions: it takes its behaviour
 * from the common-model data extension and marks it as an IBffEntityDataExtend.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.bff.api.extend.IBffEntityDataExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityDataExtend;

public abstract class AbstractBffEntityDataExtend extends AbstractCMEntityDataExtend implements IBffEntityDataExtend {
}
