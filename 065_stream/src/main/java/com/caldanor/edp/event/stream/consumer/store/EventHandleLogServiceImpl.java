/*
 * Stores event handle logs and their detail rows through repositories and can forward them as
 * CommonEventLog messages on "recordLog" through MessageProducerService. addEventHandleLog either
 * saves the log as given or, for manually handled events, merges it into the stored row first.
 * Forwarding then happens only when the caller passes isConfigCenter and the connection check in
 * synchronizedConfigCenter allows it. addLogDetails forwards whenever isSync allows. Each public
 * method wraps failures in EventStreamRuntimeException.
 */
package com.caldanor.edp.event.stream.consumer.store;

import com.caldanor.edp.event.stream.center.api.entity.CommonEventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.center.api.repository.EventHandleLogRepository;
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

/**
 * 事件处理日志服务实现类
 */
public class EventHandleLogServiceImpl implements EventHandleLogService {

    /**
     * Field injection only takes effect when Spring creates this object; the getters below cover
     * instances made with new.
     */
    @Autowired
    private MessageProducerService producerService;

    @Autowired
    private EventHandleLogRepository eventHandleLogRepository;

    private MessageProducerService getProducerService() {
        if (producerService == null) {
            // While the field is null the bean is looked up again on every call, because the
            // result is not stored back.
            return SpringBeanUtils.getBean(MessageProducerService.class);
        }
        return producerService;
    }

    private EventHandleLogRepository getEventHandleLogRepository() {
        if (eventHandleLogRepository == null) {
            return SpringBeanUtils.getBean(EventHandleLogRepository.class);
        }
        return eventHandleLogRepository;
    }
    private LogDetailsRepository getLogDetailsRepository() {
        // This repository has no injected field, so it is always fetched from the Spring context.
        return SpringBeanUtils.getBean(LogDetailsRepository.class);
    }

    /**
     * 保存事件订阅处理日志
     *
     * @param handlerLog 事件处理日志实体对象
     */
    @Override
    public void addEventHandleLog(EventHandleLog handlerLog, CommonEvent event, boolean isConfigCenter) {

        try {
            // A manually handled event updates the stored row with the same id instead of
            // overwriting it. The retry counts are added, e.g. stored 2 plus new 1 gives 3, and the
            // state and times of this handling replace the stored ones.
            if (event.getContext().containsKey("manualHandleSubscriber")) {
                // The lookup uses the id of the incoming log, so the logId given by the caller
                // decides which stored row a manual retry updates.
                EventHandleLog localEventHandleLog = getEventHandleLogRepository().findById(handlerLog.getId()).orElse(null);
                if (localEventHandleLog != null) {
                    localEventHandleLog.setRetryTimes(localEventHandleLog.getRetryTimes() + handlerLog.getRetryTimes());
                    localEventHandleLog.setState(handlerLog.getState());
                    localEventHandleLog.setBeginTime(handlerLog.getBeginTime());
                    localEventHandleLog.setEndTime(handlerLog.getEndTime());
                } else {
                    localEventHandleLog = new EventHandleLog();
                    BeanUtils.copyProperties(handlerLog, localEventHandleLog);
                    // With no stored row, the copy counts one more retry than the incoming log,
                    // e.g. incoming 0 becomes 1, whereas the merge branch adds the incoming count.
                    localEventHandleLog.setRetryTimes(localEventHandleLog.getRetryTimes() + 1);
                }
                localEventHandleLog.setLastModifiedTime(CAFContext.current.getCurrentDateTime());
                localEventHandleLog.setLastModifier(CAFContext.current.getUserId());
                getEventHandleLogRepository().save(localEventHandleLog);
                handlerLog = localEventHandleLog;
            } else {
                getEventHandleLogRepository().save(handlerLog);
            }
            // This sends the row as saved, so in the manual path the merged row is sent.
            if (isConfigCenter) {
                synchronizedConfigCenter(handlerLog);
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error, "addEventHandleLog error", e);
        }

    }

    @Override
    public void addLogDetails(List<LogDetails> logDetails) {
        try {
            // A null or empty list does nothing: no rows are saved and no message is sent.
            if (logDetails != null && !logDetails.isEmpty()) {
                getLogDetailsRepository().saveAll(logDetails);
                if (this.isSync()) {
                    // The detail list is sent as is, without the service unit and tenant fields
                    // that synchronizedConfigCenter adds.
                    CommonEventLog commonEventLog = new CommonEventLog(3, logDetails);
                    getProducerService().sendMessage("recordLog", commonEventLog);
                }
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error, "addLogDetails error", e);
        }

    }

    @Override
    public void deleteEventHandleLogById(String id) {
        try {
            // Checking existence first makes deleting an unknown id do nothing instead of passing
            // it to deleteById.
            if (getEventHandleLogRepository().existsById(id)) {
                getEventHandleLogRepository().deleteById(id);
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error, "deleteEventHandleLogById error", e);
        }

    }

    private void synchronizedConfigCenter(EventHandleLog eventHandleLog) {
        try {

            // This is the same check as isSync: when the current service unit compares true
            // against "eb", nothing is sent.
            if (CommonUtil.compareDbConnection(CAFContext.current.getCurrentSU(), "eb")) {
                return;
            }
            EventStreamManager streamManager = new EventStreamManager();
            // Besides the log, the message carries the service unit reported by a new
            // EventStreamManager, and the two setters add the current service unit and tenant id
            // from the context.
            CommonEventLog commonEventLog = new CommonEventLog(2, eventHandleLog, streamManager.getServiceUnit());
            commonEventLog.setLocalSu(CAFContext.current.getCurrentSU());
            commonEventLog.setLocalTenantId(CAFContext.current.getTenantId());
            getProducerService().sendMessage("recordLog", commonEventLog);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error, "synchronizedConfigCenter error", e);
        }

    }

    /**
     * 是否允许日志同步
     */
    private boolean isSync() {
        try {
            // Returns the negation of the connection check; an exception here comes out of
            // addLogDetails after saveAll has already run.
            if (!CommonUtil.compareDbConnection(CAFContext.current.getCurrentSU(), "eb")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error, "isSync exception", e);
        }

    }


}
