/*
 * Resolves business events, subscribers, publish-subscribe existence, global retry settings and
 * the feedback service unit. It reads tenant-scoped cache entries first and falls back to
 * RpcEventStreamCenter when the cache yields nothing. Cache keys join a prefix with the tenant id
 * from CAFContext.current, so every call depends on the current context. getBizEvent and
 * getEventSubscriber fill missing retry settings through getIntegerEventParamConfig, which follows
 * the same cache-then-RPC order. Each method wraps failures in EventStreamRuntimeException with
 * the manager's error code.
 */
package com.caldanor.edp.event.stream.manager;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventParamConfig;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.common.utils.EventStreamCacheUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventStreamManager {

    private static final Logger logger = LoggerFactory.getLogger(EventStreamManager.class);

    public EventStreamManager(){

    }

    /**
     * Looks in three places in order: the current service unit's event map, then the shared
     * "other" map, then the RPC center. For example, with service unit "Finance" and tenant 1001
     * the first key is "finance_Event1001".
     */
    public BizEvent getBizEvent(String eventId){
        try {
            BizEvent bizEvent=null;
            String key = CAFContext.current.getCurrentSU().toLowerCase() + "_Event" + CAFContext.current.getTenantId();
            String value = EventStreamCacheUtil.getInstance().getCache(key,String.class);
            // The cached value is a JSON object keyed by event id. A null or empty map, or a
            // missing id, leaves bizEvent null so that the next source is tried.
            Map<String,BizEvent> bizEvents=JSONSerializer.deserialize(value, Map.class, new Class[] {String.class, BizEvent.class});
            if (bizEvents!=null&&bizEvents.size()>0&&bizEvents.containsKey(eventId)){
                bizEvent=bizEvents.get(eventId);
            }

            if (bizEvent==null){
                // The shared fallback key has no service unit, for example "other_Event1001" for
                // tenant 1001.
                key = "other_Event" + CAFContext.current.getTenantId();
                value = EventStreamCacheUtil.getInstance().getCache(key,String.class);
                bizEvents=JSONSerializer.deserialize(value, Map.class, new Class[] {String.class, BizEvent.class});
                if (bizEvents!=null&&bizEvents.size()>0&&bizEvents.containsKey(eventId)){
                    bizEvent=bizEvents.get(eventId);
                }
            }
            if (bizEvent==null){
                logger.info("No business events were retrieved from the cache" );
                // The RPC result may itself be null, and in that case null is returned with no
                // retry defaults applied.
                RpcEventStreamCenter center= SpringBeanUtils.getBean(RpcEventStreamCenter.class);
                bizEvent=center.getBizEvent(eventId);
            }

            // Only null retry settings are filled, from the "eventGlobalConfig" entries. When
            // neither the cache nor the center holds a config, they become 0.
            if (bizEvent!=null) {
                if (bizEvent.getRetryTimes() == null) {
                    int retryTimes = getIntegerEventParamConfig("eventGlobalConfig", "retryTimes");
                    bizEvent.setRetryTimes(retryTimes);
                }
                if (bizEvent.getRetryInterval() == null) {
                    int retryInterval = getIntegerEventParamConfig("eventGlobalConfig", "retryInterval");
                    bizEvent.setRetryInterval(retryInterval);
                }
            }

            return bizEvent;
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"getBizEvent exception",e);
        }
    }

    /**
     * Any non-null cache entry under "<eventId>_PubSub<tenant>" counts as existing, whatever it
     * contains. Only a cache miss triggers the RPC check.
     */
    public boolean isExistPubSub(String eventId){
        boolean isPubsub=false;
        try{
            String key = eventId + "_PubSub" + CAFContext.current.getTenantId();
            Object value = EventStreamCacheUtil.getInstance().getCache(key,String.class);
            if (value!=null){
                isPubsub=true;
            }
            else {
                RpcEventStreamCenter center = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
                isPubsub = center.isExistPubSub(eventId);
            }
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"isExistPubSub exception",e);
        }

        return isPubsub;
    }

    /**
     * serviceUnit must be non-null. "*" reads only the shared "other_Action" map. Any other unit
     * reads its own map and falls back to the shared map only when its map is absent entirely. A
     * unit map that exists but lacks the subscriber goes straight to RPC, skipping the shared map.
     */
    public EventSubscriber getEventSubscriber(String subscribeId,String serviceUnit){
        try {
            EventSubscriber subscriber=null;
            Map<String, EventSubscriber> eventSubscriberMap =null;
            if (serviceUnit.equals("*")){
                eventSubscriberMap=getEventSubscriberCache("other_Action");
            }
            else{
                eventSubscriberMap=getEventSubscriberCache(serviceUnit.toLowerCase()+"_Action");
                if (eventSubscriberMap==null){
                    eventSubscriberMap=getEventSubscriberCache("other_Action");
                }
            }

            if (eventSubscriberMap!=null && eventSubscriberMap.size()>0&& eventSubscriberMap.containsKey(subscribeId)){
                subscriber=eventSubscriberMap.get(subscribeId);
            }
            if(subscriber==null) {
                RpcEventStreamCenter rpcEventStreamCenter = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
                subscriber = rpcEventStreamCenter.getEventSubscriberById(subscribeId);
            }
            if (subscriber!=null) {
                // Subscribers take their defaults from the "actionGlobalConfig" entries, separate
                // from the event defaults.
                if (subscriber.getRetryTimes() == null) {
                    int retryTimes = getIntegerEventParamConfig("actionGlobalConfig", "retryTimes");
                    subscriber.setRetryTimes(retryTimes);
                }
                if (subscriber.getRetryInterval() == null) {
                    int retryInterval = getIntegerEventParamConfig("actionGlobalConfig", "retryInterval");
                    subscriber.setRetryInterval(retryInterval);
                }

            }

            return subscriber;
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"getEventSubscriber exception",e);
        }
    }

    /**
     * Appends the tenant id to the prefix, for example "other_Action" with tenant 1001 becomes
     * "other_Action1001". Callers treat a null result as a cache miss.
     */
    private Map<String, EventSubscriber> getEventSubscriberCache(String key){
        try {
            return JSONSerializer.deserialize(EventStreamCacheUtil.getInstance().getCache(key+ CAFContext.current.getTenantId(),String.class),Map.class,new Class[] {String.class, EventSubscriber.class});
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"getEventSubscriberCache exception",e);
        }
    }

    /**
     * The cache key is key1 + configName + tenant. For example, "eventGlobalConfig", "retryTimes"
     * and tenant 1001 give "eventGlobalConfigretryTimes1001". The RPC lookup uses the same id
     * without the tenant. The result is 0 when neither source has the config.
     */
    private Integer getIntegerEventParamConfig(String key1,String configName){
        try {
            int intValue=0;
            String value =EventStreamCacheUtil.getInstance().getCache(key1+configName+CAFContext.current.getTenantId(),String.class);
            EventParamConfig eventParamConfig = JSONSerializer.deserialize(value, EventParamConfig.class);
            if (eventParamConfig != null ) {
                intValue=eventParamConfig.getIntValue();
            }
            else {
                RpcEventStreamCenter center= SpringBeanUtils.getBean(RpcEventStreamCenter.class);
                eventParamConfig=center.findEventGlobalConfigById(key1+configName);
                if (eventParamConfig!=null) {
                    intValue = eventParamConfig.getIntValue();
                }
            }
            return intValue;
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"getEventParamConfig exception",e);
        }
    }

    /**
     * Returns the first enabled service unit, in getEnabledServiceUnits order, that appears as a
     * key of the cached "EBSLogFeedback<tenant>" map.
     */
    public String getServiceUnit(){
        try{
            String serviceUnit="";
            String key = "EBSLogFeedback" + CAFContext.current.getTenantId();
            String value = EventStreamCacheUtil.getInstance().getCache(key,String.class);
            // A missing or empty cache entry yields the empty string without calling
            // getEnabledServiceUnits; the empty string also results when no unit matches.
            if (value==null||value.isEmpty()) {
                return serviceUnit;
            }
            Map<String,String> suMap=JSONSerializer.deserialize(value, Map.class, new Class[] {String.class, String.class});
            List<String> serviceUnits = CommonUtil.getEnabledServiceUnits();
            for (String su:serviceUnits) {
                if (suMap.containsKey(su)) {
                    serviceUnit = su;
                    break;
                }
            }
            return serviceUnit;
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventStreamManager_Error,"getServiceUnit exception",e);
        }
    }

}
