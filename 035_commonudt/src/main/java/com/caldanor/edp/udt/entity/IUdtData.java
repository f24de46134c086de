package com.caldanor.edp.udt.entity;

import com.caldanor.edp.cef.entity.entity.IValueObjData;

/**
 * Data of a user-defined data type.
 */
public interface IUdtData extends IValueObjData {
}
