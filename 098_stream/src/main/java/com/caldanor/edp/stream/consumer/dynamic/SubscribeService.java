/*
 * Turns the configured input bindings into live subscriptions and can later remove one of them.
 * scheduler collects the input bindings, adds a log-feedback binding when SubscribeExtend supplies
 * one, and subscribes each binding. subscribe expands a binding whose service unit is "*" into
 * concrete bindings through broadcastStreamBinding; subscribeChannel then builds a
 * MessageStreamManager and a MessageStreamConsumer for each binding. The four optionally injected
 * collaborators are shared by every manager this class creates. testConnection sends a probe
 * through the producer service, and the startup listener calls it before subscribing.
 */
package com.caldanor.edp.stream.consumer.dynamic;

import com.caldanor.edp.stream.center.api.entity.StreamEventArgs;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.config.MessageStreamManager;
import com.caldanor.edp.stream.config.StreamBinding;
import com.caldanor.edp.stream.config.StreamBindingService;
import com.caldanor.edp.stream.config.StreamBindingsGetter;
import com.caldanor.edp.stream.consumer.extend.StreamMessageEventBroker;
import com.caldanor.edp.stream.consumer.extend.SubscribeExtend;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.SubscribableChannelBindingTargetFactory;
import org.springframework.messaging.Message;
import org.springframework.messaging.SubscribableChannel;
import org.springframework.stereotype.Component;

@Component
public class SubscribeService {
    private static final Logger logger = LoggerFactory.getLogger(SubscribeService.class);
    /**
     * These dependencies are optional, so this bean is created even when they are absent; in that
     * case null is passed into every MessageStreamManager.
     */
    @Autowired(required = false)
    private ConfigurableListableBeanFactory beanFactory;
    @Autowired(required = false)
    private StreamBindingService bindingService;
    @Autowired(required = false)
    private SubscribableChannelBindingTargetFactory bindingTargetFactory;
    @Autowired(required = false)
    private BinderFactory binderFactory;

    protected MessageStreamManager createStreamManager(StreamBinding binding) throws Exception {
        // Both subscribeChannel and unsubscribe build their managers here, and the method is
        // protected, so a subclass can supply a different manager for both paths.
        return new MessageStreamManager(binding, beanFactory, bindingService, bindingTargetFactory, "input", binderFactory);
    }



    public void scheduler(){
        logger.info("Start subscription controller");
        try {
            List<StreamBinding> streamBindings = StreamBindingsGetter.getInputBindings();
            logger.info("Get all channels completed");
            // With no input bindings, the log-feedback binding is not added either, and nothing is
            // subscribed.
            if (streamBindings != null && streamBindings.size() > 0) {
                //处理日志服务接入
                SubscribeExtend subscribeExtend = new SubscribeExtend();
                StreamBinding streamBinding = subscribeExtend.getLogFeedbackStreamBinding();
                // The binding is appended to the list that getInputBindings returned, so that list
                // must accept additions; otherwise the add throws and the catch wraps the error.
                if (streamBinding != null)
                    streamBindings.add(streamBinding);
                // A failure on one binding throws out of the loop, so the bindings after it in the
                // list are not subscribed.
                for (StreamBinding binding : streamBindings) {
                    subscribe(binding);
                }
                logger.info("Subscription complete");
            } else {
                logger.warn("iGIX Stream : no subscriber.");
            }
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "subscription controller exception", e);
        }
    }

    /**
     * 接入MQ流程
     *
     * @param binding
     */
    public void subscribe(StreamBinding binding) {
        try {
            //处理Stream广播 当服务单元为*时
            if (binding.getServiceUnit().equals("*")) {
                List<StreamBinding> bindings = broadcastStreamBinding(binding);
                if (bindings != null && bindings.size() > 0) {
                    for (StreamBinding streambinding : bindings) {
                        subscribeChannel(streambinding);
                    }
                }
            } else {
                subscribeChannel(binding);
            }
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "subscribe exception", e);
        }
    }

    private void subscribeChannel(StreamBinding binding) {
        try {
            MessageStreamManager messageStreamManager = createStreamManager(binding);
            messageStreamManager.combineStreamConfiguration();
            MessageStreamConsumer consumer = new MessageStreamConsumer(messageStreamManager);
            consumer.subscribe();
            logger.info("iGIX Stream : {} subscribed {}", binding.getChannel(), binding.getDestination());
        } catch (Exception e) {
            logger.error("iGIX Stream : {} failed to subscribe to destination {}", binding.getChannel(), binding.getDestination());
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "subscribeChannel exception", e);
        }
    }

    private List<StreamBinding> broadcastStreamBinding(StreamBinding binding) {
        List<StreamBinding> streamBindings = new ArrayList<>();
        try {
            // The wildcard check is repeated so that a binding with a concrete service unit gets
            // an empty list back.
            if (!binding.getServiceUnit().equals("*"))
                return streamBindings;
            List<String> serviceUnits = getAllServiceUnit();
            StreamMessageEventBroker broker = SpringBeanUtils.getBean(StreamMessageEventBroker.class);
            StreamEventArgs eventArgs = new StreamEventArgs();
            eventArgs.setDestination(binding.getSourceDestination());
            eventArgs.setServiceUnitList(serviceUnits);
            // The broker's beforeStartListening result decides the expansion; a null result yields
            // no bindings.
            StreamEventArgs streamEventArgs = broker.beforeStartListening(eventArgs);
            if (streamEventArgs == null)
                return streamBindings;
            // Without the extension flag, the original binding is reused with the alphabetically
            // first enabled unit. For example, units [su-b, su-a] sort to su-a, and the binding's
            // group is registered under su-a followed by the channel name.
            if (!streamEventArgs.isExtensionFlag()) {
                String serviceUnit = getServiceUnit(serviceUnits);
                // An empty or null unit list makes getServiceUnit return "", so no binding is
                // added.
                if (serviceUnit != null && !serviceUnit.isEmpty()) {
                    binding.setServiceUnit(serviceUnit);
                    StreamBindingsGetter.configInputStreamBindingGroup(serviceUnit + binding.getChannel(), binding);
                    streamBindings.add(binding);
                }
            } else {
                if (streamEventArgs.getExtensionValue() == null)
                    return streamBindings;
                // Only types 0 and 1 are handled; any other type returns an empty list.
                switch (streamEventArgs.getType()) {
                    //广播
                    case 0:
                        // Type 0 makes one shallow copy of the binding per listed unit, so the
                        // original stays unchanged, and every copy keeps the original channel
                        // name. For example, units [a, b] on channel ch give groups ach and bch.
                        List<String> suList = (List<String>) streamEventArgs.getExtensionValue();
                        if (suList != null && suList.size() > 0) {
                            for (String su : suList) {
                                StreamBinding streamBinding = new StreamBinding();
                                BeanUtils.copyProperties(binding, streamBinding);
                                streamBinding.setGroup(su + binding.getChannel());
                                streamBinding.setServiceUnit(su);
                                streamBindings.add(streamBinding);
                            }
                        }
                        break;
                    //多监听
                    case 1:
                        // Type 1 makes one copy per map entry: the key is appended to the channel
                        // name and used on its own as the group, and the value becomes the service
                        // unit. For example, entry (k1, su1) on channel ch gives channel chk1,
                        // group k1 and unit su1.
                        Map<String, String> dbSuMap = (Map<String, String>) streamEventArgs.getExtensionValue();
                        if (dbSuMap != null && !dbSuMap.isEmpty()) {
                            for (Map.Entry<String, String> entry : dbSuMap.entrySet()) {
                                StreamBinding streamBinding = new StreamBinding();
                                BeanUtils.copyProperties(binding, streamBinding);
                                streamBinding.setChannel(binding.getChannel() + entry.getKey());
                                streamBinding.setGroup(entry.getKey());
                                streamBinding.setServiceUnit(entry.getValue());
                                streamBindings.add(streamBinding);
                            }
                        }
                        break;
                }
            }
            return streamBindings;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "organizingBroadcasteStreamBinding exception", e);
        }
    }


    /**
     * 取消MQ订阅
     *
     * @param channelId
     */
    public void unsubscribe(String channelId) {
        try {
            List<StreamBinding> streamBindings = StreamBindingsGetter.getInputBindings();
            // Only configured input bindings are searched; an unknown channel id does nothing, and
            // if several bindings match, any one of them may be used.
            StreamBinding binding = streamBindings.stream().filter(s -> s.getChannel().equals(channelId)).findAny().orElse(null);
            if (binding != null) {
                MessageStreamManager messageStreamManager = createStreamManager(binding);
                // The broker binding is removed first, and only then is the channel bean looked up
                // by channelId.
                messageStreamManager.getBindingService().unbindConsumers(messageStreamManager.getChannel());
                if (messageStreamManager.getBeanFactory().containsBean(channelId)) {
                    SubscribableChannel channel = messageStreamManager.getBeanFactory().getBean(channelId, SubscribableChannel.class);
                    channel.unsubscribe((Message<?> message) -> {
                    });
                }
            }
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "unsubscribe exception", e);
        }
    }

    /**
     * Returns true when the probe message, sent with MessageQueueCheck as its first argument, goes
     * out without error; a send failure is rethrown, so false is never returned.
     */
    public boolean testConnection() {
        boolean result = false;
        MessageProducerService producerService = SpringBeanUtils.getBean(MessageProducerService.class);
        try {
            producerService.sendMessage("MessageQueueCheck", "MQ connection test");
            result = true;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "test connection exception", e);
        }
        return result;
    }

    private String getServiceUnit(List<String> serviceUnits){
        String serviceUnit = "";
        try {
            if (serviceUnits != null && serviceUnits.size() > 0) {
                // The sort reorders the caller's list in place, which is the same list that
                // broadcastStreamBinding put into eventArgs; null or empty input returns "".
                Collections.sort(serviceUnits);
                serviceUnit = serviceUnits.get(0);
            }
            return serviceUnit;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getServiceUnit exception", e);
        }
    }

    private List<String> getAllServiceUnit(){
        List<String> serviceUnitsList = new ArrayList<>();
        try {
            serviceUnitsList = CommonUtil.getEnabledServiceUnits();
            return serviceUnitsList;
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getAllServiceUnit exception", e);
        }
    }
}
