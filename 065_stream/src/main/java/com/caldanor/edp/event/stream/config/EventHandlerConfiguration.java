/*
 * Registers the consumer-side event stream services as Spring beans, each built with its
 * no-argument constructor. It also enables JPA repositories in the stream repository package and
 * scans the whole event stream package tree for entities and components.
 */
package com.caldanor.edp.event.stream.config;

import com.caldanor.edp.event.stream.consumer.EventSubscribeService;
import com.caldanor.edp.event.stream.consumer.EventSubscribeServiceImpl;
import com.caldanor.edp.event.stream.consumer.StreamConnection;
import com.caldanor.edp.event.stream.consumer.handle.EventHandlerActuator;
import com.caldanor.edp.event.stream.manager.EventLocalLogCleanManager;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.event.stream.producer.EventProducer;
import com.caldanor.edp.event.stream.rpc.EventHandlerRpcService;
import com.caldanor.edp.event.stream.rpc.EventHandlerRpcServiceImpl;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * 消费者配置类
 */
@Configuration
@EnableJpaRepositories(basePackages = {"com.caldanor.edp.event.stream.repository"})
@EntityScan("com.caldanor.edp.event.stream.**")
@ComponentScan("com.caldanor.edp.event.stream.**")
public class EventHandlerConfiguration {

    /**
     * 事件消费服务
     */
    @Bean
    public EventSubscribeService eventConsumeService() {
        // Other beans inject the interface EventSubscribeService and receive this implementation.
        // Because Spring returns it from a @Bean method, Spring also fills its @Autowired fields.
        return new EventSubscribeServiceImpl();
    }

    /**
     * rpc服务
     *
     * @return
     */
    @Bean
    public EventHandlerRpcService eventHandlerRpcService() {
        return new EventHandlerRpcServiceImpl();
    }

    /**
     * 事件订阅执行器
     *
     * @return
     */
    @Bean
    public EventHandlerActuator eventHandlerActuator() {
        // EventHandler creates its own actuator with new for each message, so this bean is not the
        // instance that handler uses.
        return new EventHandlerActuator();
    }

    /**
     * 消费者流管理类
     *
     * @return
     */
    @Bean
    public EventStreamManager eventStreamManager() {
        return new EventStreamManager();
    }


    /**
     * 消息队列连接测试
     *
     * @return
     */
    @Bean
    public StreamConnection streamConnection() {
        return new StreamConnection();
    }

    /**
     * 日志清理
     *
     * @return
     */
    @Bean
    public EventLocalLogCleanManager eventLocalLogCleanManager() {
        return new EventLocalLogCleanManager();
    }

    // The producer is registered like the others, with its no-argument constructor and no extra
    // setup here.
    @Bean
    public EventProducer eventProducer() {
        return new EventProducer();
    }
}
