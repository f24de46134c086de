package com.caldanor.edp.cef.spi.entity.info;

/**
 * Base of generated value-object infos.
 */
public abstract class ValueObjInfo {
}
