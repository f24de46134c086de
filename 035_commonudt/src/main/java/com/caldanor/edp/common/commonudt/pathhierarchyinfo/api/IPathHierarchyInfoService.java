/*
 * Declares an empty service interface whose only supertype is the manager interface.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

public interface IPathHierarchyInfoService extends IPathHierarchyInfoBEManager {
	
}
