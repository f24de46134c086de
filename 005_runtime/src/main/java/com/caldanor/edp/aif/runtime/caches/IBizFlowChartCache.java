package com.caldanor.edp.aif.runtime.caches;

import java.util.List;

/**
 * bizflowchart缓存数据
 */
public interface IBizFlowChartCache extends IMetadataCache {
	List<String> GetCreationProcessesIdsBySourceVoId(String flowchartId,String sourceVoId,String bizEventId);
	List<String> GetWritebackProcessesIdsBySourceVoId(String flowchartId,String sourceVoId,String bizEventId);
	/**
	 * The third parameter is the target VO id, where the two process lookups above take the
	 * biz event id.
	 */
	List<String> GetCreationRuleIdsByVoId(String flowchartId,String sourceVoId,String targetVoId);
	List<String> GetCreationRuleIdsBySourceVoId(String flowchartId,String sourceVoId);
	List<String> GetCreationRuleIdsByTargetVoId(String flowchartId,String targetVoId);
}
