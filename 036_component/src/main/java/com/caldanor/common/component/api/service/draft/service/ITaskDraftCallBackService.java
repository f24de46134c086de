package com.caldanor.common.component.api.service.draft.service;

/**
 * Called back by the task center when a draft is discarded: deletes the drafted business data.
 */
public interface ITaskDraftCallBackService {
	void delete(String beId, String id);
}
