/*
 * Joins the framework data-type interface with the ProcessInstance inner-entity marker.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IProcessInstanceentity extends ICefDataType, IProcessInstanceInnerEntity {

}
