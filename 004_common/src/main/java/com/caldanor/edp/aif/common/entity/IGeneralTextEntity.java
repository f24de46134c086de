/*
 * Adds text and tag string accessor pairs to the audited entity contract.
 */
package com.caldanor.edp.aif.common.entity;

public interface IGeneralTextEntity extends IEntity {
    String getText();
    void setText(String text);
    String getTag();
    void setTag(String tag);
}
