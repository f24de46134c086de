/*
 * Looks up cached biz actions by id, as either the full entity or its slim form.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.IBizActionEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizActionEntity;

/**
 * bizaction缓存数据
 */
public interface IBizActionCache extends IMetadataCache {
	IBizActionEntity GetEntity_Id(String id);
	ISlimBizActionEntity GetSlimEntity_Id(String id);
}
