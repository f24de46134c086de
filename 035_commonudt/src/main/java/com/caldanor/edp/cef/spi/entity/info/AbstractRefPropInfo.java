package com.caldanor.edp.cef.spi.entity.info;

/**
 * Base of generated reference-property infos.
 */
public abstract class AbstractRefPropInfo {
}
