/*
 * Root entity contract: a string Id plus JSON conversion from IJsonConvertable.
 */
package com.caldanor.edp.aif.common.slimentity;

import com.caldanor.edp.aif.common.IJsonConvertable;

/**
 * 实体
 *
 */
public interface ISlimEntity extends IJsonConvertable {
    String getId();
    void setId(String value);
}
