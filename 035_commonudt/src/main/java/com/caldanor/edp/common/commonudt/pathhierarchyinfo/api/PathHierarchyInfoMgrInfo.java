/*
 * Supplies manager metadata for the path hierarchy data type as fixed strings: display resource
 * key, resource metadata id, root node code and service unit, the same four values
 * PathHierarchyInfoModelResourceInfo passes to its superclass.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class PathHierarchyInfoMgrInfo extends AbstractMgrInfo {
	@Override
	public String getDisplayValueKey() {
		return "Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Name";
	}

	@Override
	public String getResourceMetaId() {
		return "cddeec7f-1ff3-452a-97f4-498eeb3fcddf";
	}
	@Override
	public String getRootNodeCode() {
		return "PathHierarchyInfo";
	}
	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}
}
