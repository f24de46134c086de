package com.caldanor.edp.cef.spi.extendimpl.entity;

import com.caldanor.edp.cef.spi.extend.entity.ICefEntityDataExtend;

/**
 * Base of extensions of entity data.
 */
public abstract class AbstractEntityDataExtend implements ICefEntityDataExtend {
}
