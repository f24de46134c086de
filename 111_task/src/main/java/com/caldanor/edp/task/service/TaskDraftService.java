package com.caldanor.edp.task.service;

import com.caldanor.edp.task.entity.TaskDraft;

/**
 * Keeps the task drafts of business data (table gspwftaskdraftbox).
 */
public interface TaskDraftService {
    void addTaskDraft(TaskDraft taskDraft);

    void deleteDraftByDataId(String dataId);
}
