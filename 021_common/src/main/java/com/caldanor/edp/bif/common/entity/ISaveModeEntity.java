/*
 * Pairs a SaveMode choice with a general content string plus component and VO action content
 * strings, and is convertible through IJsonConvertable.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.IJsonConvertable;

public interface ISaveModeEntity extends IJsonConvertable {
    SaveMode getSaveMode();

    void setSaveMode(SaveMode value);

    String getContent();

    void setContent(String value);

    String getComponentContent();

    void setComponentContent(String value);

    String getVoActionContent();

    void setVoActionContent(String value);
}
