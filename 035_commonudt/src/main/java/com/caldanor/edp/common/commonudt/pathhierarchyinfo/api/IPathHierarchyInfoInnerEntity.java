/*
 * Declares an empty marker interface that the path hierarchy entity interface mixes in.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

public interface IPathHierarchyInfoInnerEntity {

}
