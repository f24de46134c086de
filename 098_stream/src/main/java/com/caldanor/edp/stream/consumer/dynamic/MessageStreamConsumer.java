/*
 * Subscribes one input channel, described by a MessageStreamManager, and passes each arriving
 * message to the handler configured on that binding. subscribe gets the channel, either by reusing
 * a bean of that name or by creating, registering and binding a new one. It then attaches a
 * handler that runs process and acknowledges the message on RabbitMQ or Kafka only after process
 * succeeds. process builds a StreamMessage through convertMessage and dispatches it by callee type
 * in execute. Any failure on this path is rethrown as EventStreamRuntimeException, so the message
 * is left unacknowledged.
 */
package com.caldanor.edp.stream.consumer.dynamic;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.AssemblyCallee;
import com.caldanor.edp.stream.common.utils.BeanCallee;
import com.caldanor.edp.stream.common.utils.ClazzUtil;
import com.caldanor.edp.stream.common.utils.ComponentCallee;
import com.caldanor.edp.stream.common.utils.ComponentUtil;
import com.caldanor.edp.stream.common.utils.GenericCallee;
import com.caldanor.edp.stream.config.MessageStreamManager;
import com.caldanor.edp.stream.config.StreamBinding;
import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.support.Acknowledgment;
import org.springframework.messaging.Message;
import org.springframework.messaging.SubscribableChannel;

public class MessageStreamConsumer {
    private static final Logger logger = LoggerFactory.getLogger(MessageStreamConsumer.class);
    /**
     * Supplies the binding, bean factory, binding service, target factory and channel name to
     * every step; each consumer serves the single binding of this manager.
     */
    private final MessageStreamManager messageStreamManager;

    public MessageStreamConsumer(MessageStreamManager messageStreamManager) {
        this.messageStreamManager = messageStreamManager;
    }


    //订阅MQ
    public void subscribe() {
        try{
            SubscribableChannel bindingTarget = getChannel();
            bindingTarget.subscribe((Message<?> message) -> {
                try {
                    // The binding's consumer id and service unit are read again for every message,
                    // and the consumer id is what process stores as the StreamMessage's
                    // consumerId, even though its parameter is named channel.
                    process(message, messageStreamManager.getStreamBinding().getConsumerId(), messageStreamManager.getStreamBinding().getServiceUnit());

                    // Acknowledgement is reached only after process returns normally; if process
                    // throws, the catch below rethrows and neither branch runs. On AMQP, both the
                    // channel header and the delivery tag header must be present.
                    if (message.getHeaders().get("amqp_channel") != null && message.getHeaders().get("amqp_deliveryTag") != null) {
                        Channel channel = (Channel) message.getHeaders().get("amqp_channel");
                        Long deliveryTag = (Long) message.getHeaders().get("amqp_deliveryTag");
                        if (channel != null) {
                            // Passing false for multiple acknowledges only this delivery tag, not
                            // earlier unacknowledged deliveries on the same channel.
                            channel.basicAck(deliveryTag, false);
                        }
                    } else if (message.getHeaders().get("kafka_acknowledgment") != null) {
                        // Kafka deliveries carry an Acknowledgment object instead; a message with
                        // neither kind of header is processed but not explicitly acknowledged
                        // here.
                        Acknowledgment acknowledgment = (Acknowledgment) message.getHeaders().get("kafka_acknowledgment");
                        acknowledgment.acknowledge();
                    }
                }catch (Exception e1){
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：MQ process exception", e1);
                }
            });
        } catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：MQ Consumer side execution exception", e);
        }
    }

    private SubscribableChannel getChannel() {
        logger.info("Stream-Master：Get input channel");
        SubscribableChannel channel = null;
        try {
            // A channel bean already registered under the channel name is reused as it is, without
            // binding it again; otherwise a new input target is created and bound to the broker
            // under that name.
            if (messageStreamManager.getBeanFactory().containsBean(messageStreamManager.getChannel())) {
                channel = messageStreamManager.getBeanFactory().getBean(messageStreamManager.getChannel(), SubscribableChannel.class);
            } else {
                channel = createInputBindingTarget();
                // Binding follows createInputBindingTarget, which has already registered the bean,
                // so a later getChannel call with the same name takes the reuse branch.
                messageStreamManager.getBindingService().bindConsumer(channel, messageStreamManager.getChannel());
            }
            logger.info("Stream-Master：Get input channel complete");
            return channel;
        }catch (Exception e) {
            logger.error("Get input channel error");
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：getChannel exception", e);
        }
    }

    private SubscribableChannel createInputBindingTarget() {
        try {
            // The channel is registered as a singleton before initializeBean runs, and the
            // instance returned by initializeBean is the one that is bound and subscribed.
            SubscribableChannel channel = (SubscribableChannel) messageStreamManager.getBindingTargetFactory().createInput(messageStreamManager.getChannel());
            messageStreamManager.getBeanFactory().registerSingleton(messageStreamManager.getChannel(), channel);
            channel = (SubscribableChannel) messageStreamManager.getBeanFactory().initializeBean(channel, messageStreamManager.getChannel());
            return channel;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：createInputBindingTarget exception", e);
        }
    }


    /**
     * 处理MQ信息
     *
     * @param message
     * @param <T>
     */
    private <T> void process(Message<T> message, String channel,String serviceUnit) {
        try {
            logger.info("Stream-Master：Processing message");
            StreamBinding streamBinding = messageStreamManager.getStreamBinding();
            StreamMessageHandler messageHandler = streamBinding.getMessageHandler();
            // A binding without a handler fails on every message, and because process throws, none
            // of its messages is acknowledged.
            if (null == messageHandler) {
                String errorMsg = String.format("%s no message handler", streamBinding.getChannel());
                logger.error(errorMsg);
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：" + errorMsg, new Exception(errorMsg));
            }

            StreamMessage streamMessage = convertMessage(message, channel);
            // The service unit is set here because convertMessage fills only the consumer id and
            // the body.
            streamMessage.setServiceUnit(serviceUnit);
            execute(messageHandler.getCallee(), streamMessage);

            logger.info("Stream-Master：Finished processing message");
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：process exception", e);
        }

    }

    /**
     * 转换MQ中获取的信息
     *
     * @param message
     * @param <T>
     * @return
     * @throws ClassNotFoundException
     * @throws IOException
     */
    private <T> StreamMessage convertMessage(Message<T> message, String channel)
            throws ClassNotFoundException, IOException {
        try{
            logger.info("Stream-Master：Start converting message");
            //获取发送方的包装类型
            String payloadType = message.getHeaders().get("payloadType").toString();
            // Only the platform's own types and the JDK's basic types are loaded and bound; any
            // other type is refused below, as an illegal message format.
            boolean trusted = payloadType.startsWith("java.lang.") || payloadType.startsWith("java.util.") || payloadType.startsWith("com.caldanor.");
            // The payloadType header is required: if it is missing, toString on null throws and
            // the catch wraps the error. Class.forName throws for an unknown name in an allowed
            // package, so clazz is null only when the prefix is refused.
            Class<?> clazz = trusted ? Class.forName(payloadType) : null;
            if(clazz == null){
                logger.error("Illegal message format，use iGIX-stream to send message");
                throw new RuntimeException("Illegal message format!");
            }
            Object content;
            //处理系统发送的消息，以及非系统框架以外发送的消息（java代码编写发送的）
            if (message.getPayload() instanceof byte[]) {
                //处理编码规则，避免乱码
                if (clazz.isAssignableFrom(String.class))
                    content = new String((byte[]) message.getPayload(), StandardCharsets.UTF_8);
                else {
                    // Byte payloads whose declared class can hold a String (String itself, or for
                    // example Object or CharSequence) are decoded above as UTF-8 text. Any other
                    // class is read as JSON into that class, with a new mapper built for each
                    // message.
                    ObjectMapper objectMapper = initObjectMapper();
                    content = objectMapper.readValue((byte[]) message.getPayload(), clazz);
                }
            }
            //处理使用iGIX-Stream框架发送的消息
            else {
                // Payloads that are not byte arrays are passed on unchanged; the payloadType check
                // above still applies to them, but the class is not used to convert them.
                content = message.getPayload();
            }
            logger.info("Stream-Master：Conversion message complete");
            StreamMessage mqSubscriberMessage = new StreamMessage();
            mqSubscriberMessage.setConsumerId(channel);
            mqSubscriberMessage.setMessageBody(content);
            return mqSubscriberMessage;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：convertMessage exception", e);
        }
    }

    /**
     * 初始化 序列化、反序列化MQ使用
     *
     * @return
     */
    private ObjectMapper initObjectMapper() {
        try{
            ObjectMapper objectMapper = new ObjectMapper();
            // Turning off DEFAULT_VIEW_INCLUSION leaves out properties that have no @JsonView
            // whenever a view is active.
            objectMapper.configure(MapperFeature.DEFAULT_VIEW_INCLUSION, false);
            // Unknown JSON properties are ignored, so the sender's class may carry fields that the
            // receiving class lacks.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return objectMapper;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：initObjectMapper exception", e);
        }
    }

    /**
     * 执行消费者执行的内容
     *
     * @param callee
     * @param streamMessage MQ消息
     */
    private void execute(GenericCallee callee, StreamMessage streamMessage) {
        try {
            logger.info("Stream-Master：MQ begins to execute consumer logic");
            // Dispatch goes by the callee's runtime type, checked in the order component,
            // assembly, bean; each kind receives the StreamMessage as its only argument.
            if (callee instanceof ComponentCallee) {
                ComponentCallee componentCallee = (ComponentCallee) callee;
                List<Object> paramList = new ArrayList<>();
                paramList.add(streamMessage);
                // Component callees take their arguments as a List, while the other two kinds take
                // an Object array.
                ComponentUtil.execute(componentCallee, paramList);
            } else if (callee instanceof AssemblyCallee) {
                AssemblyCallee assemblyCallee = (AssemblyCallee) callee;
                ClazzUtil.invokeMethod(assemblyCallee, new Object[]{streamMessage});
            } else if (callee instanceof BeanCallee) {
                BeanCallee beanCallee = (BeanCallee) callee;
                ClazzUtil.invokeMethodByBean(beanCallee.getBeanName(), beanCallee.getMethod(), new Object[]{streamMessage});
            } else {
                // An unrecognised callee type, including a null callee, ends here; the catch below
                // wraps this exception a second time.
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：execute exception", new Exception("unknown type of message processor"));
            }
            logger.info("Stream-Master：MQ execution consumer logic complete");
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_MessageStreamConsumer_Error, "Stream：execute exception", e);
        }
    }
}
