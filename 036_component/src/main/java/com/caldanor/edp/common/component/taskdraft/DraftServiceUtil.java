/*
 * Looks up the TaskDraftService Spring bean on first use and caches it for both draft
 * determinations.
 */
package com.caldanor.edp.common.component.taskdraft;

import com.caldanor.edp.task.service.TaskDraftService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class DraftServiceUtil {
    /**
     * Stays null until the first call; it is volatile so other threads see the cached bean.
     */
    private static volatile TaskDraftService service;

    public static TaskDraftService getTaskDraftService() {
        if (service == null) {
            service = SpringBeanUtils.getBean(TaskDraftService.class);
        }
        return service;
    }
}
