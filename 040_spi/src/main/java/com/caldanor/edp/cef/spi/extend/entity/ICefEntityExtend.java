package com.caldanor.edp.cef.spi.extend.entity;

/**
 * Extension of an entity node; child nodes have their own extensions.
 */
public interface ICefEntityExtend {
	ICefEntityExtend getChildEntity(String id);
}
