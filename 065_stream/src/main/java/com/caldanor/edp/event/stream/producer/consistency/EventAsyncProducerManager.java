/*
 * Runs the send of one event on a background thread and records the outcome. process wraps a Task
 * in a FutureTask, submits it to a new cached pool and then shuts that pool down, so the pool's
 * thread ends once the task finishes. Task.call sends through MessageProducerService with up to
 * the definition's retry count of extra attempts. In a finally block it then writes a Published or
 * Failure log under the same log id as the Preparing record, with the attempt count and the begin
 * time passed in.
 */
package com.caldanor.edp.event.stream.producer.consistency;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.HandleStatus;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.strore.EventLogService;
import com.caldanor.edp.event.stream.producer.strore.EventLogServiceImpl;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class EventAsyncProducerManager {

	private EventLogService getEventLogService(){
		return new EventLogServiceImpl();
	}
	private static final Logger logger = LoggerFactory.getLogger(EventAsyncProducerManager.class);
	/**
	 * 事件处理器
	 */
	public void process(CommonEvent event, String logId, BizEvent bizEvent, OffsetDateTime begeinTime){
		EventState state = EventState.Preparing;
		try {
			//异步发送消息并记录日志
			ExecutorService executor = Executors.newCachedThreadPool();
			Task task = new Task(event, logId, bizEvent, state, begeinTime);
			// The future is never read, so an exception thrown by call() stays in the FutureTask
			// and does not reach the caller of process; the Failure log written by the task is
			// where it shows.
			FutureTask<Object> futureTask = new FutureTask<Object>(task);
			executor.submit(futureTask);
			executor.shutdown();
		} catch (Exception e) {
			state = EventState.Failure;
			throw new RuntimeException(e);
		}

	}

	/**
	 * An inner class, so it uses the outer getEventLogService; each instance handles one send.
	 */
	class Task implements Callable<Object> {
		private CommonEvent event;
		private String logId;
		private BizEvent bizEvent;
		private OffsetDateTime begeinTime;
		EventState state;
		/**
		 * Counts send attempts: call adds one for the first try and sendMessage adds one per
		 * retry, so the log records the total.
		 */
		private int count = 0;

		public Task(CommonEvent event, String logId, BizEvent bizEvent, EventState state, OffsetDateTime begeinTime) {
			this.event = event;
			this.logId = logId;
			this.bizEvent = bizEvent;
			this.state = state;
			this.begeinTime = begeinTime;
		}
		@Override
		public Object call() {
			try {
				count = count + 1;
				int retryInterval = 0;
				// A null interval means retries follow each other with no pause.
				if(bizEvent.getRetryInterval() != null){
					retryInterval = bizEvent.getRetryInterval();
				}
				// Adds the definition's code to the event's context, which must already be
				// non-null; EventAsyncProducerImpl.eventInitialization sets it.
				event.getContext().put("eventCode",bizEvent.getCode());
				//发送消息
				this.sendMessage(event.getEventId(), event,bizEvent.getRetryTimes(),retryInterval);

				state = EventState.Published;
			} catch (Exception e) {
				state = EventState.Failure;
				throw new RuntimeException(e);
			} finally {
				//发送普通事件发布日志
				getEventLogService().addEvent(getEventLog(event, logId, state),bizEvent);
			}
			return null;
		}

		/**
		 * 发送消息重试
		 */
		private void sendMessage(String channel, CommonEvent event,int retryTimes,int retryInterval){
            MessageProducerService producerService = SpringBeanUtils.getBean(MessageProducerService.class);
            try{
                //直接发送
                producerService.sendMessage(channel, event);
            }catch (Exception e){
                Exception e1 = e;
                // Retries while count does not exceed retryTimes. Example with retryTimes 3 and
                // every send failing: count goes 1, 2, 3, 4 over three retries, the loop stops at
                // 4 and the last error is thrown. With retryTimes 0 no retry happens.
                while (count <= retryTimes){
                    try{

                        producerService.sendMessage(channel, event);
                        // Clearing e1 marks success so nothing is thrown after the loop; count
                        // still counts this attempt, so a first retry that succeeds logs 2.
                        e1 = null;
                        count = count + 1;
                        break;
                    }catch (Exception e2){
                        count = count + 1;
                        e1 = e2;
                        //休眠指定间隔
                        try {
                            // The pause follows each failed retry, not the first failure, so the
                            // first retry starts at once; the value is taken as milliseconds.
                            Thread.sleep(retryInterval);
                        } catch (InterruptedException exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                //如果还有异常，就抛出异常
                if(e1 != null){
                    throw new RuntimeException(e1);
                }
            }
		}

		/**
		 * 获取事件日志对象
		 */
		private EventLog getEventLog(CommonEvent event, String logId, EventState state){
			EventLog eventLog = new EventLog();
			BeanUtils.copyProperties(event,eventLog);
			eventLog.setId(logId);
			eventLog.setState(state);
			// The total number of attempts, for example 1 for a send that worked the first time.
			eventLog.setRetryTimes(count);
			eventLog.setBeginTime(begeinTime);
			// End time is taken when the log is built in the finally of call, so it includes all
			// retry pauses.
			eventLog.setEndTime(CAFContext.current.getCurrentDateTime());
			eventLog.setEventContent(event.getEventBody());
			eventLog.setHandleStatus(HandleStatus.UnHandled);
			return eventLog;
		}
	}

}
