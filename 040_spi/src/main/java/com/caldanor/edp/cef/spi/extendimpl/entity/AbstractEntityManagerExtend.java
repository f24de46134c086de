package com.caldanor.edp.cef.spi.extendimpl.entity;

import com.caldanor.edp.cef.spi.extend.entity.ICefEntityMgrExtend;

/**
 * Base of extensions of an entity manager.
 */
public abstract class AbstractEntityManagerExtend implements ICefEntityMgrExtend {
}
