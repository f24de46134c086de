package com.caldanor.edp.cef.spi.extend.entity;

/**
 * Extension that adds the data of a child entity node.
 */
public interface ICefAddedChildDataExtend {
}
