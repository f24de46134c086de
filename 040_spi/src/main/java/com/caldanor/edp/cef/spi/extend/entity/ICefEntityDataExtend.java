package com.caldanor.edp.cef.spi.extend.entity;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Extension of entity data: creates the data of the added properties.
 */
public interface ICefEntityDataExtend {
	ICefData createData();
}
