package com.caldanor.edp.cef.spi.extend.entity;

/**
 * Extension of an entity manager, with the extension of its entity type.
 */
public interface ICefEntityMgrExtend {
	ICefEntityExtend getDataTypeExtend();
}
