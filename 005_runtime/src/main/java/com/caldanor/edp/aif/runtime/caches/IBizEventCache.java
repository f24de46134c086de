/*
 * Reads cached biz events: the full or slim entity for an id, the event ids for a BE id with an
 * enabled-only variant, and expression text by text id.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.IBizEventEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;

import java.util.List;

/**
 * bizevent缓存数据
 */
public interface IBizEventCache extends IMetadataCache {
	IBizEventEntity GetEntity_Id(String id);
	ISlimBizEventEntity GetSlimEntity_Id(String id);
	List<String> GetIds_BeId(String id);
	List<String> GetIds_BeId_Enabled(String id);
	String GetCanDoExpression_TextId(String id);
	String GetBizFlowchartIdExpression_TextId(String id);
}
