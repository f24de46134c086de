package com.caldanor.edp.cef.entity.entity;

/**
 * Data of a value object (UDT, dynamic property set).
 */
public interface IValueObjData extends ICefData {
}
