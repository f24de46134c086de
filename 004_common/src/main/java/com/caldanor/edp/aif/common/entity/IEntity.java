/*
 * Declares who created and last modified an entity and when, as string and OffsetDateTime accessor
 * pairs, on top of JSON conversion and the slim entity contract.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.IJsonConvertable;
import com.caldanor.edp.aif.common.slimentity.ISlimEntity;

import java.time.OffsetDateTime;

public interface IEntity extends IJsonConvertable, ISlimEntity {
    String getCreator();
    void setCreator(String creator);
    OffsetDateTime getCreatedTime();
    void setCreatedTime(OffsetDateTime createdTime);
    String getLastModifier();
    void setLastModifier(String lastModifier);
    OffsetDateTime getLastModifiedTime();
    void setLastModifiedTime(OffsetDateTime lastModifiedTime);
}
