package com.caldanor.edp.cef.spi.entity;

/**
 * Base of generated property infos.
 */
public abstract class AbstractPropertyInfo {
}
