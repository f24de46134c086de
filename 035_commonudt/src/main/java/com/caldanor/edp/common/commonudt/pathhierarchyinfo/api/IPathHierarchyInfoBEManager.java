/*
 * Declares an empty manager interface that the path hierarchy service interface extends.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

public interface IPathHierarchyInfoBEManager {
}
