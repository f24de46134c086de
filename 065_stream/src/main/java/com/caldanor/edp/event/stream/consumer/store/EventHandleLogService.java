/*
 * Contract for saving event handle logs and their detail rows and for deleting a log by id;
 * EventHandleLogServiceImpl implements it and EventHandleLogOperation calls it.
 */
package com.caldanor.edp.event.stream.consumer.store;

import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.domain.CommonEvent;

import java.util.List;

public interface EventHandleLogService {
    /**
     * 保存事件订阅处理日志
     *
     * @param handlerLog 事件处理日志实体对象
     */
    void addEventHandleLog(EventHandleLog handlerLog, CommonEvent event, boolean isConfigCenter);

    void addLogDetails(List<LogDetails> logDetails);

    void deleteEventHandleLogById(String id);
}
