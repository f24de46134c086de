/*
 * Deletes one locally stored event log or event handle log that a stream message points to.
 * process reads a CommonEventLog from the message body. If the log's service unit or tenant
 * differs from the current ones, it switches the CAF service unit and session to the log's. It
 * then deserializes the JSON body according to the log's type code and deletes the matching record
 * by id through the store service for that type. Any failure is rethrown as an
 * EventStreamRuntimeException.
 */
package com.caldanor.edp.event.stream.manager;

import com.caldanor.edp.event.stream.center.api.entity.CommonEventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogService;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogServiceImpl;
import com.caldanor.edp.event.stream.producer.strore.EventLogService;
import com.caldanor.edp.event.stream.producer.strore.EventLogServiceImpl;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.context.ICAFContextService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventLocalLogCleanManager {

    private static final Logger logger = LoggerFactory.getLogger(EventLocalLogCleanManager.class);

    public EventLocalLogCleanManager(){

    }

    /**
     * The context switch runs before the type switch so that the delete executes under the log's
     * own service unit and tenant session, not the caller's.
     */
    public void process(StreamMessage message){
        try {
            logger.info("Clean up local log start" );
            CommonEventLog commonEventLog=(CommonEventLog) message.getMessageBody();
            // A null body ends processing quietly, without the closing log line and without any
            // context change.
            if (commonEventLog==null){
                return;
            }

            String currentSU = CAFContext.current.getCurrentSU();
            // getLocalSu() must be non-null here; a null value throws, and the catch block
            // rethrows it as a local-log-clean exception.
            if (!commonEventLog.getLocalSu().equals(currentSU)) {
                //修改上下文届内信息
                ICAFContextService contextService = SpringBeanUtils.getBean(ICAFContextService.class);
                contextService.setCurrentSU(commonEventLog.getLocalSu());
            }
            // A new session is created when none exists or when the current tenant differs from
            // the log's tenant, so the delete runs for the log's tenant.
            if (CAFContext.current.getCurrentSession() == null || CAFContext.current.getTenantId() != commonEventLog.getLocalTenantId()) {
                CommonUtil.createSession(commonEventLog.getLocalTenantId());
            }

            // Type 1 carries an EventLog body and type 2 an EventHandleLog body, and only the id
            // of the deserialized body is used. Any other code deletes nothing but still logs the
            // end message.
            switch (commonEventLog.getType()){
                case 1://事件日志
                    EventLog eventLog =JSONSerializer.deserialize(commonEventLog.getBody(), EventLog.class);
                    EventLogService eventLogService=new EventLogServiceImpl();
                    eventLogService.deleteEventById(eventLog.getId());
                    break;
                case 2://事件处理日志
                    EventHandleLog eventHandleLog =JSONSerializer.deserialize(commonEventLog.getBody(), EventHandleLog.class);
                    EventHandleLogService eventHandleLogService=new EventHandleLogServiceImpl();
                    eventHandleLogService.deleteEventHandleLogById(eventHandleLog.getId());
                    break;
                default:
                    break;
            }
            logger.info("End of cleaning local log" );
        }
        catch (Exception e){
            // Every failure, including a failed cast of the message body, leaves with the
            // local-log-clean error code, so callers see a single exception type.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventLocalLogCleanManager_Error,"local log clean exception",e);
        }
    }

}
