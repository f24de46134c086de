/*
 * Contract for recording event publish logs and their detail rows and for deleting a log by id. In
 * EventLogServiceImpl each addEvent overload decides whether a record is stored locally, merged
 * into a stored record, or only forwarded to the other database.
 */
package com.caldanor.edp.event.stream.producer.strore;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.domain.CommonEvent;

import java.util.List;

public interface EventLogService {
    /**
     * 增加事件日志
     *
     * @param eventLog
     * @param event
     * @param isConfigCenter
     */
    void addEvent(EventLog eventLog, CommonEvent event, boolean isConfigCenter);

    /**
     * 增加事件日志
     *
     * @param eventLog
     * @param bizEvent
     */
    void addEvent(EventLog eventLog, BizEvent bizEvent);

    /**
     * 增加日志明细
     */
    void addLogDetails(List<LogDetails> logDetails);

    /**
     * 增加事件日志
     *
     * @param eventLog
     */
    void addEvent(EventLog eventLog);

    /**
     * 根据id删除日志
     */
    void deleteEventById(String id);
}
