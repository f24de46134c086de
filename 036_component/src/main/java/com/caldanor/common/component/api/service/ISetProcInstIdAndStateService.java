package com.caldanor.common.component.api.service;

import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;

/**
 * Writes a process instance and bill state back to business data.
 */
public interface ISetProcInstIdAndStateService {
	void SetState(String configID, String bizInstID, String processInstanceID, String submitOrCancel);

	void setStatus(String configID, String bizInstID, String processInstanceID, BillStateEnum submitStatus);
}
