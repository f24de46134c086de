/*
 * Declares operations that create entity data from a property id, with or without a property name,
 * and turn entity data and change details into strings and back.
 */
package com.caldanor.edp.commonmodel.api;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.List;

public interface ICMManager {
    IEntityData createData(String propId);

    IEntityData createChildData(String propId, String propName);

    IEntityData createUnlistenableData(String propId);

    IEntityData createUnlistenableChildData(String propId, String propName);

    String serializeData(IEntityData entity);

    String serializeDataForExpression(IEntityData data);

    IEntityData deserializeData(String content);

    String serializeData(List<String> path, IEntityData entity);

    IEntityData deserializeData(List<String> path, String content);

    /**
     * Change details convert as a whole list or one at a time, and each serialize method has a
     * matching deserialize method.
     */
    String serializeChanges(List<IChangeDetail> changeDetails);

    List<IChangeDetail> deserializeChanges(String content);

    String serializeChange(IChangeDetail changeDetail);

    IChangeDetail deserializeChange(String content);
}
