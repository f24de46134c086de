package com.caldanor.edp.cef.api.rootManager;

import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;

/**
 * A manager of root entities; the VO and BE managers are ones.
 */
public interface ICefRootManager {
    /** The entity of the root row with this id, through which defaults and child entities are reached. */
    ICefRootEntity createEntity(String dataId);
}
