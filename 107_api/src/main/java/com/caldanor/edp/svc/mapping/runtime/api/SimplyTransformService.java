/*
 * Declares one call that transforms entity data records by a named map.
 */
package com.caldanor.edp.svc.mapping.runtime.api;

import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.List;

public interface SimplyTransformService {
	List<IEntityData> TransformDataWithRelation(List<IEntityData> sourceData, String mapName);
}
