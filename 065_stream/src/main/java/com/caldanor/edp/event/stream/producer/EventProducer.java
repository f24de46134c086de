/*
 * Offers public entry points for publishing CommonEvent objects and dimension-tagged JSON events,
 * and each call delegates to a newly created helper. publish and publishBySession both go through
 * EventProducerAsyncCall, while agilePublish uses EventProducerAsyncCallAgile. Both
 * publishByDimension overloads end in EventProducerDimension, and syncPublish returns
 * EventProducerSyncCall's result. Each method rethrows failures as EventStreamRuntimeException
 * with an empty argument array and a publish-specific error code.
 */
package com.caldanor.edp.event.stream.producer;

import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.async.EventProducerAsyncCall;
import com.caldanor.edp.event.stream.producer.async.EventProducerAsyncCallAgile;
import com.caldanor.edp.event.stream.producer.async.EventProducerDimension;
import com.caldanor.edp.event.stream.producer.sync.EventProducerSyncCall;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import java.util.HashMap;

public class EventProducer {

    /**
     * 事件发布--异步
     */
    public void publish(CommonEvent event) {
        try {
            // A new helper is created for each call, so separate publishes share no producer
            // object.
            EventProducerAsyncCall eventProducerService=new EventProducerAsyncCall();
            eventProducerService.publish(event);
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Publish_Error,new String[0],e);
        }
    }

    /**
     * 事件发布--异步
     */
    public void publishBySession(CommonEvent event){
        try {
            EventProducerAsyncCall eventProducerService=new EventProducerAsyncCall();
            eventProducerService.publish(event);
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Publish_Error,new String[0],e);
        }
    }

    /**
     * 事件发布--最快的可容忍一定是数据丢失的发布
     */
    public void agilePublish(CommonEvent event){
        try {
            EventProducerAsyncCallAgile callUnreliable = new EventProducerAsyncCallAgile();
            callUnreliable.publish(event);
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Publish_Error,new String[0],e);
        }
    }

    /**
     * 事件发布--按维度字段值区分，异步，单一维度字段
     * @param eventId 发布的事件标识
     * @param eventBody 发布的事件实体（json）
     * @param dimensions 事件订阅中的维度字段值
     */
    public void publishByDimension(String eventId,String eventBody,String dimensions){
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // The single value is stored under "dimension1Name". For example, "north" becomes
            // {dimension1Name: north}, which is then passed to the map overload.
            hashMap.put("dimension1Name",dimensions);
            this.publishByDimension(eventId,eventBody,hashMap);
        }

        catch (Exception e){
           // Failures from the map overload arrive already wrapped with the same code and are
           // wrapped once more here.
           throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_PublishByDimension_Error,new String[0],e);
        }
    }

    /**
     * 事件发布--按维度字段值区分，异步，多个维度字段
     * @param eventId 发布的事件标识
     * @param eventBody 发布的事件实体（json）
     * @param dimensions 事件订阅中的维度字段值（多个）
     */
    public void publishByDimension(String eventId,String eventBody,HashMap<String, String> dimensions){
        try {
            EventProducerDimension eventProducerDimension = new EventProducerDimension();
            eventProducerDimension.dimensionProcess(eventId,eventBody,dimensions);
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_PublishByDimension_Error,new String[0],e);
        }
    }

    /**
     * 事件同步发布
     */
    public Object syncPublish(CommonEvent event){
        try {
            EventProducerSyncCall syncCall =new EventProducerSyncCall();
            // The synchronous execution result is handed back to the caller unchanged.
            return syncCall.synchronousExecution(event);
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_SyncPublish_Error,new String[0],e);
        }
    }
}
