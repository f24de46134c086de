package com.caldanor.edp.bff.api.dataprocessor;

import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Copies data between a BE node and its VO node, children included.
 */
public interface IDataConvertor {
    void convertFromBEData(IEntityData beData, IEntityData vmData);

    void convertFromVMData(IEntityData vmData, IEntityData beData);

    IDataConvertor getChildConvertor(String childCode);
}
