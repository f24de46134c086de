/*
 * Declares the accessors of a tracking setting that pairs a su code with a class type name and an
 * enabled flag.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;

public interface IBillTrackingConfigEntity extends IEntity {

    String getSuCode();

    void setSuCode(String value);

    String getClassTypeName();

    void setClassTypeName(String value);

    boolean getIsEnabled();

    void setIsEnabled(boolean value);

}
