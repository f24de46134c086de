/*
 * Stores event logs and detail rows through repositories. When the current service unit's database
 * connection differs from the one compared as "eb", it also sends them as CommonEventLog messages
 * on the "recordLog" channel. Instances are made with new across the producer code and so get no
 * Spring injection; each getter therefore falls back to a bean lookup. The addEvent overloads
 * differ: the one taking a BizEvent only sets audit fields and the service unit and forwards the
 * record; the three-argument one saves locally and merges manual republishes into the stored
 * record; the single-argument one saves and forwards. Every failure is rethrown as
 * EventStreamRuntimeException with the same error code.
 */
package com.caldanor.edp.event.stream.producer.strore;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.CommonEventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.center.api.repository.EventLogRepository;
import com.caldanor.edp.event.stream.center.api.repository.LogDetailsRepository;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class EventLogServiceImpl implements EventLogService {

    @Autowired
    private EventLogRepository eventLogRepository;

    @Autowired
    private MessageProducerService producerService;

    /**
     * When injection did not happen, the bean is looked up on every call; the result is not stored
     * in the field.
     */
    private MessageProducerService getProducerService() {
        if (this.producerService == null) {
            return SpringBeanUtils.getBean(MessageProducerService.class);
        }
        return producerService;
    }

    private EventLogRepository getEventLogRepository() {
        if (this.eventLogRepository == null) {
            return SpringBeanUtils.getBean(EventLogRepository.class);
        }
        return eventLogRepository;
    }

    /**
     * No field backs this repository, so it is looked up on each use.
     */
    private LogDetailsRepository getLogDetailsRepository() {
        return SpringBeanUtils.getBean(LogDetailsRepository.class);
    }

    /**
     * 增加事件日志
     *
     * @param eventLog
     * @param event
     * @param isConfigCenter
     */
    @Override
    public void addEvent(EventLog eventLog, CommonEvent event, boolean isConfigCenter) {
        try {
            EventLog savedLog = eventLog;
            // For manual republishes, the retry count is added to the stored record's count
            // instead of replacing it, and the state and times of this publish replace the stored
            // ones. Example: stored 2 plus incoming 4 saves 6. With no stored record, incoming 4
            // saves 5.
            if (event.getContext().containsKey("manualPublishEvent")) {
                EventLog dbEventLog = getEventLogRepository().findById(eventLog.getId()).orElse(null);
                if (dbEventLog != null) {
                    dbEventLog.setRetryTimes(dbEventLog.getRetryTimes() + eventLog.getRetryTimes());
                    dbEventLog.setState(eventLog.getState());
                    dbEventLog.setBeginTime(eventLog.getBeginTime());
                    dbEventLog.setEndTime(eventLog.getEndTime());
                } else {
                    dbEventLog = new EventLog();
                    BeanUtils.copyProperties(eventLog, dbEventLog);
                    dbEventLog.setRetryTimes(dbEventLog.getRetryTimes() + 1);
                }
                dbEventLog.setLastModifiedTime(CAFContext.current.getCurrentDateTime());
                dbEventLog.setLastModifier(CAFContext.current.getUserId());
                getEventLogRepository().save(dbEventLog);
                // The synced copy is the merged record, so the other database gets the accumulated
                // retry count, not the incoming one.
                savedLog = dbEventLog;
            } else {
                getEventLogRepository().save(eventLog);
            }

            //同步事件日志
            if (isConfigCenter) {
                synchronizedConfigCenter(savedLog);
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "addEvent exception", e);
        }

    }

    /**
     * 增加事件日志
     *
     * @param eventLog
     * @param bizEvent
     */
    @Override
    public void addEvent(EventLog eventLog, BizEvent bizEvent) {
        try {
            //配置信息
            eventLog.setCreator(CAFContext.current.getUserId());
            eventLog.setCreatedTime(CAFContext.current.getCurrentDateTime());
            eventLog.setLastModifier(CAFContext.current.getUserId());
            eventLog.setLastModifiedTime(CAFContext.current.getCurrentDateTime());
            if (bizEvent != null) {
                eventLog.setServiceUnit(bizEvent.getServiceUnit());
            }
            //同步事件日志
            this.syncLog(eventLog);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "addEvent exception", e);
        }

    }

    /**
     * 增加日志明细
     */
    @Override
    public void addLogDetails(List<LogDetails> logDetails) {
        try {
            // Null or empty input is a no-op, so no empty message is sent.
            if (logDetails != null && !logDetails.isEmpty()) {
                //本地存储
                getLogDetailsRepository().saveAll(logDetails);

                //同步事件日志明细
                if (isSync()) {
                    //同步的公共事件日志数据对象，包含了消息类型、事件日志明细信息
                    CommonEventLog commonEventLog = new CommonEventLog(3, logDetails);
                    getProducerService().sendMessage("recordLog", commonEventLog);
                }
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "addLogDetails exception", e);
        }

    }


    /**
     * 增加事件日志
     *
     * @param eventLog
     */
    @Override
    public void addEvent(EventLog eventLog) {
        try {
            // Null input returns without saving or sending.
            if (eventLog == null) {
                return;
            }

            //本地存储日志
            getEventLogRepository().save(eventLog);

            //不是同一个数据库时同步日志
            if (!CommonUtil.compareDbConnection(CAFContext.current.getCurrentSU(), "eb")) {
                CommonEventLog commonEventLog = new CommonEventLog(1, eventLog);
                getProducerService().sendMessage("recordLog", commonEventLog);
            }

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "addEvent exception", e);
        }

    }

    /**
     * 根据id删除日志
     */
    @Override
    public void deleteEventById(String id) {
        try {
            // Checking first makes deleting an unknown id a no-op.
            if (getEventLogRepository().existsById(id)) {
                getEventLogRepository().deleteById(id);
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "deleteEventById exception", e);
        }

    }

    /**
     * 同步事件日志
     */
    private void syncLog(EventLog eventLog) {
        try {
            //实体同步到另一个数据库
            this.synchronizedConfigCenter(eventLog);
        } catch (Exception ex) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "syncLog exception", ex);
        }
    }

    /**
     * 实体同步到另一个数据库
     *
     * @param eventLog
     */
    private void synchronizedConfigCenter(EventLog eventLog) {
        try {
            //如果是同一个数据库则不用同步另一个库
            if (!this.isSync()) {
                return;
            }

            //同步的公共事件日志数据对象，包含了消息类型、事件日志信息、SU编号
            EventStreamManager streamManager = new EventStreamManager();
            // The message carries the log, the service unit from EventStreamManager, and the
            // current SU and tenant set below.
            CommonEventLog commonEventLog = new CommonEventLog(1, eventLog, streamManager.getServiceUnit());
            commonEventLog.setLocalSu(CAFContext.current.getCurrentSU());
            commonEventLog.setLocalTenantId(CAFContext.current.getTenantId());
            getProducerService().sendMessage("recordLog", commonEventLog);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "synchronizedConfigCenter exception", e);
        }

    }

    private boolean isSync() {
        boolean isSync;
        try {
            // Returns true when compareDbConnection reports that the current SU's connection does
            // not match "eb"; records are forwarded only then.
            if (!CommonUtil.compareDbConnection(CAFContext.current.getCurrentSU(), "eb")) {
                isSync = true;
            } else {
                isSync = false;
            }
            return isSync;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error, "isSync exception", e);
        }
    }
}
