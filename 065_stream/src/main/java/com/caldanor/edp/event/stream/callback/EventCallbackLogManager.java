/*
 * Records that an event was handled for a subscriber and looks those records up by
 * query-by-example. create calls getLogs first, so at most one record per event, aggregate root
 * and subscriber is saved through this class.
 */
package com.caldanor.edp.event.stream.callback;

import com.caldanor.edp.event.stream.repository.EventCallbackRepository;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;

/**
 * 订阅执行状态管理
 */
public class EventCallbackLogManager {

    /**
     * 构造函数
     */
    public EventCallbackLogManager() {

    }

    @Autowired
    private EventCallbackRepository repository;

    /**
     * 获取订阅状态Repository（仓储）
     */
    private EventCallbackRepository getRepository() {
        // When field injection has not filled the repository, the bean is fetched from the Spring
        // context on every call and is not stored back into the field.
        if (repository == null) {
            return SpringBeanUtils.getBean(EventCallbackRepository.class);
        }
        return repository;
    }

    /**
     * 创建订阅执行记录
     *
     * @param callbackLog 执行订阅记录
     */
    public void create(EventCallbackLog callbackLog) {
        List<EventCallbackLog> callbackLogList = getLogs(callbackLog.getEventId(), callbackLog.getAggregateRootId(), callbackLog.getSubscriberId());
        // If a record already matches all three ids, the call does nothing; the existing record is
        // not updated.
        if (callbackLogList == null || callbackLogList.size() <= 0) {
            getRepository().save(callbackLog);
        }
    }

    /**
     * 通过事件Id、聚合Id和订阅Id获取订阅执行记录
     *
     * @param eventId      事件Id
     * @param aggregateId  聚合Id
     * @param subscriberId 订阅Id
     * @return 执行订阅记录
     */
    public List<EventCallbackLog> getLogs(String eventId, String aggregateId, String subscriberId) {
        EventCallbackLog log = new EventCallbackLog();
        log.setEventId(eventId);
        log.setAggregateRootId(aggregateId);
        log.setSubscriberId(subscriberId);
        // Example.of uses the default matcher, which ignores null properties, so a null id
        // argument drops that condition from the query.
        Example<EventCallbackLog> example = Example.of(log);
        return getRepository().findAll(example);
    }
}
