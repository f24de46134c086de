/*
 * Creates new tree rows through a standard LCP, either as a sibling or as a child layer of the row
 * dataId names. The methods come in path-based and parent-id-based forms, and one helper returns a
 * child path string from a parent path and a suffix.
 */
package com.caldanor.common.component.api.service;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * New rows of a tree BE with their hierarchy values filled in.
 */
public interface ITreeInfoService {
	IEntityData CreatePathSibling(IStandardLcp standardLcp, String dataId);

	IEntityData CreatePathChildLayer(IStandardLcp standardLcp, String dataId);

	IEntityData CreateParentSibling(IStandardLcp standardLcp, String dataId);

	IEntityData CreateParentChildLayer(IStandardLcp standardLcp, String dataId);

	String GetMaxChildPath(String parentNodePath, String maxChildPathSuffix);

	/**
	 * A separate method from the capitalized CreateParentSibling: it also takes currentDataId.
	 */
	IEntityData createParentSibling(IStandardLcp lcp, String currentDataId, String dataId);

	IEntityData createParentChildLayer(IStandardLcp lcp, String currentDataId, String dataId);
}
