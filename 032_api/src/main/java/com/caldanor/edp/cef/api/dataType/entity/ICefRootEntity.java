package com.caldanor.edp.cef.api.dataType.entity;

/**
 * The root row of an entity.
 */
public interface ICefRootEntity extends ICefEntity {
}
