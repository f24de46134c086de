/*
 * Sends messages to named output channels of the stream. Each send looks up the channel's output
 * binding by name, wraps it in a MessageStreamManager built from the injected Spring Cloud Stream
 * services, and merges its configuration into the binding service when the binding service does
 * not yet list that channel. It then hands the message to a new MessageStreamProducer. The generic
 * sendMessage holds a lock for the whole send and turns connection failures into
 * EventStreamRuntimeException with a readable reason. unbindProducers uses the same lookup to
 * release a channel's producer binding.
 */
package com.caldanor.edp.stream.producer.dynamic;

import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.config.MessageStreamManager;
import com.caldanor.edp.stream.config.StreamBinding;
import com.caldanor.edp.stream.config.StreamBindingService;
import com.caldanor.edp.stream.config.StreamBindingsGetter;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.SubscribableChannelBindingTargetFactory;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

/**
 * 消息发送管理类
 */
@Service
public class MessageProducerService {
    /**
     * bean容器
     */
    @Autowired(required = false)
    private ConfigurableListableBeanFactory beanFactory;
    /**
     * 消息队列组件管理服务
     */
    @Autowired(required = false)
    private StreamBindingService bindingService;
    /**
     * 消息队列组件Bean工厂
     */
    @Autowired(required = false)
    private SubscribableChannelBindingTargetFactory bindingTargetFactory;
    /**
     * 消息机制抽象工厂
     */
    @Autowired(required = false)
    private BinderFactory binderFactory;
    /**
     * 消息发送时多线程的锁处理
     */
    private final Lock lock = new ReentrantLock();
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(MessageProducerService.class);
    /**
     * Stream部分自定义对象MessageStreamManager创建
     *
     * @param outputBinding 消息通道配置类
     * @return 消息通道管理对象
     * @throws Exception 创建失败时抛出
     */
    protected MessageStreamManager createMessageStreamManager(StreamBinding outputBinding) throws Exception {
        // Every manager is built for the "output" direction from the injected beans, some of which
        // may be null because their injection is optional.
        return new MessageStreamManager(outputBinding, beanFactory, bindingService, bindingTargetFactory, "output", binderFactory);
    }

    /**
     * 消息发送
     *
     * @param channel 消息通道名称
     * @param message 发送消息内容
     * @return 是否发送成功
     */
    public <T> boolean sendMessage(String channel, T message) {
        // Only this overload takes the lock, so generic sends through this instance run one at a
        // time; the finally block releases it even when a send throws.
        lock.lock();
        logger.info("Stream-Master：Start sending message, channel name is '{}'", channel);
        boolean result = true;
        try {
            // A missing producer or binding throws here, and the catch below turns that exception
            // into EventStreamRuntimeException like any other failure.
            MessageStreamProducer messageStreamProducer = getProducer(channel);
            if (messageStreamProducer == null) {
                //未找到生产者时抛出异常
                throw new RuntimeException("Stream-Master：messageStreamProducer is null");
            }
            if (messageStreamProducer != null) {
                return messageStreamProducer.process(message);
            }
            logger.info("Stream-Master：Message sending completed");
        } catch (Exception e) {
            String msg = "消息队列异常";
            String errmsg = "MQ Exception";

            // Reads the message of the deepest cause in the chain. If e has no cause, this is e's
            // own message, so the else branch runs only when that deepest message is null or
            // empty.
            msg = getMessage(e.getCause(), e.getMessage());
            if (msg != null && !msg.isEmpty()) {
                // Known broker error texts are matched by substring: refused connection, rejected
                // PLAIN login and connect timeout each throw with their own reason.
                if (msg.contains("Connection refused: connect")) {
                    errmsg = "事件总线服务不可用，请检查消息队列服务的地址配置是否正确，或者消息队列服务地址是否可连接！";
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], new Exception(errmsg, e));
                } else if (msg.contains("ACCESS_REFUSED - Login was refused using authentication mechanism PLAIN")) {
                    errmsg = "事件总线服务不可用，请检查消息队列的用户名或密码是否正确！";
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], new Exception(errmsg, e));

                } else if (msg.contains("Connection timed out: connect")) {
                    errmsg = "事件总线服务不可用，请检查消息队列服务是否启用！";
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], new Exception(errmsg, e));
                }else{
                    errmsg = "事件总线服务不可用，消息队列连接异常. 请检查以下内容：消息队列服务是否启用，消息队列服务的地址配置是否正确，消息队列服务地址是否可连接，消息队列的用户名或密码是否正确!";
                }
            } else {
                // Falls back to the top exception's message. A "Provisioning exception" text is
                // looked for only here, that is when the deepest cause carried no message.
                msg=e.getMessage();
                if (msg != null && msg.contains("Provisioning exception")) {
                    errmsg = "事件总线服务不可用，消息队列连接异常.请检查消息队列服务是否启用，消息队列服务的地址配置是否正确，消息队列服务地址是否可连接.";
                     throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], new Exception(errmsg, e));
                }else{
                    errmsg = "事件总线服务不可用，消息队列连接异常.请检查消息队列服务是否启用，消息队列服务的地址配置是否正确，消息队列服务地址是否可连接.";
                   
                }
                
            }
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], new Exception(errmsg, e));
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * 消息发送
     *
     * @param channel 消息通道名称
     * @param message 发送消息内容
     * @return 是否发送成功
     */
    public boolean sendMessage(String channel, Message<?> message) {
        // Java picks this overload when the argument's static type is Message. It takes no lock,
        // adds no headers and returns false instead of throwing when no producer is found.
        try {
            MessageStreamProducer messageStreamProducer = getProducer(channel);
            if (messageStreamProducer == null) {
                return false;
            }
            return messageStreamProducer.process(message);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Send_Error, new String[0], e);
        }
    }

    /**
     * Recurses down getCause. For e → c1 → c2 it returns c2's message even if that is null, and
     * the message passed in only when cause is null.
     */
    private String getMessage(Throwable cause, String message) {
        try {
            if (cause != null) {
                message = getMessage(cause.getCause(), cause.getMessage());
            }
            return message;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "getMessage exception", e);
        }
    }

    /**
     * 根据消息通道名称获取消息发送生产者实体类
     *
     * @param channel 消息通道名称
     * @return 消息发送生产者实体类
     */
    private MessageStreamProducer getProducer(final String channel) {
        try {
            logger.info("Stream-Master：Get output channel from database");
            StreamBinding outputBinding = getStreamBinding(channel);
            if (outputBinding == null) {
                //未找到通道配置时抛出异常
                logger.error(String.format("no channel named %s", channel));
                throw new RuntimeException(String.format("no channel named %s", channel));
            }
            logger.info("Stream-Master：Get output channel from database complete");
            // A new manager and producer are built on every call; nothing here caches them between
            // sends.
            MessageStreamManager messageStreamManager = this.createMessageStreamManager(outputBinding);
            //如果还没有添加到容器，则进行数据添加到binding中。
            if (!bindingService.getBindingServiceProperties().getBindings().containsKey(messageStreamManager.getChannel())) {
                messageStreamManager.combineStreamConfiguration();

            }
            logger.info("Steam-Master：Finished configuring output channel properties.");
            return new MessageStreamProducer(messageStreamManager);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "getProducer error", e);
        }
    }

    /**
     * Resolves the channel the same way as a send and asks the binding service to unbind its
     * producers, which getChannel in MessageStreamProducer creates on first use.
     */
    public void unbindProducers(String channel) {
        try {
            StreamBinding outputBinding = getStreamBinding(channel);
            MessageStreamManager messageStreamManager = this.createMessageStreamManager(outputBinding);
            this.bindingService.unbindProducers(messageStreamManager.getChannel());
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "unbindProducers exception", e);
        }
    }

    /**
     * 根据消息通道名称获取消息通道配置类
     *
     * @param channel 消息通道名称
     * @return 返回消息通道配置类
     */
    private StreamBinding getStreamBinding(String channel) {
        // Any lookup failure is wrapped, and a channel name with no binding comes back as null for
        // the callers to handle.
        try {
            return StreamBindingsGetter.getOutputBindings(channel);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "getStreamBinding exception", e);
        }
    }
}
