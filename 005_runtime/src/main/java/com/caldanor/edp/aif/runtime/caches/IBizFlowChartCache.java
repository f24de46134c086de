package com.caldanor.edp.aif.runtime.caches;

import java.util.List;

/**
 * bizflowchart缓存数据
 */
public interface IBizFlowChartCache extends IMetadataCache {
	List<String> GetCreationProcessesIdsBySourceVoId(String id,String bizFlowId,String bizEventCode);
	List<String> GetWritebackProcessesIdsBySourceVoId(String id,String bizFlowId,String bizEventCode);
	/**
	 * The parameter order differs here: bizEventCode comes before bizFlowid, the reverse of the
	 * two process lookups above.
	 */
	List<String> GetCreationRuleIdsByVoId(String id,String bizEventCode,String bizFlowid);
	List<String> GetCreationRuleIdsBySourceVoId(String id,String bizEventCode);
	List<String> GetCreationRuleIdsByTargetVoId(String id,String bizEventCode);
}
