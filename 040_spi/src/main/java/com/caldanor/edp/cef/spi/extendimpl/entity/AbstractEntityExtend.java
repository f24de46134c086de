package com.caldanor.edp.cef.spi.extendimpl.entity;

import com.caldanor.edp.cef.spi.extend.entity.ICefEntityExtend;

/**
 * Base of extensions of an entity node.
 */
public abstract class AbstractEntityExtend implements ICefEntityExtend {
}
