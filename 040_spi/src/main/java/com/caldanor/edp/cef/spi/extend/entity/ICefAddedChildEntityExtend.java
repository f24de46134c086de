package com.caldanor.edp.cef.spi.extend.entity;

/**
 * Extension that adds a child entity node.
 */
public interface ICefAddedChildEntityExtend {
}
