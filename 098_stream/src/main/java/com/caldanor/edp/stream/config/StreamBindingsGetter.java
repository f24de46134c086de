/*
 * Builds StreamBinding descriptions from message-channel records, for consuming (input) and
 * producing (output). Input bindings start from the enabled service units. Their channels are
 * looked up first in the cached maps of StreamChannelManager and, only if that yields nothing,
 * through an RPC channel controller; each channel is then converted by toInputStreamBinding.
 * Output bindings are resolved one channel id at a time in the same cache-then-RPC order. Both
 * paths extend destinations by isolation level and copy JSON detail properties onto the binding;
 * failures are rethrown as EventStreamRuntimeException, except in consumer-property parsing, which
 * only logs.
 */
package com.caldanor.edp.stream.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.center.api.RpcChannel;
import com.caldanor.edp.stream.center.client.RpcChannelController;
import com.caldanor.edp.stream.common.config.StreamProperties;
import com.caldanor.edp.stream.common.entity.Isolation;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.binder.ConsumerProperties;
import org.springframework.cloud.stream.binder.ProducerProperties;
import org.springframework.cloud.stream.binder.rabbit.properties.RabbitConsumerProperties;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.expression.spel.standard.SpelExpressionParser;

public class StreamBindingsGetter {
    private static final Logger logger = LoggerFactory.getLogger(StreamBindingsGetter.class);

    /**
     * Returns an empty list when neither the cache nor the RPC controller yields a channel for the
     * enabled service units.
     */
    public static List<StreamBinding> getInputBindings() {
        try {
            List<StreamBinding> bindings = new ArrayList<StreamBinding>();

            // The copy below turns a null result into an empty list.
            List<String> serviceUnits = StreamBindingsGetter.getAllServiceUnit();
            List<String> serviceUnitsList = new ArrayList<>();
            if (serviceUnits!=null){
                for (String su:serviceUnits) {
                    serviceUnitsList.add(su);
                }
            }
            List<MessageChannel> messageChannels = StreamChannelManager.getAllInputChannel(serviceUnitsList);
            // The RPC lookup is made only when the cache gives null or no channels, so a non-empty
            // cache result is used alone.
            if (messageChannels == null || messageChannels.size() <= 0) {
                RpcChannel channelController = new RpcChannelController();
                messageChannels = channelController.findByDirectionAndServiceUnits("input", serviceUnitsList);
            }
            if (messageChannels != null && messageChannels.size() > 0) {
                bindings = StreamBindingsGetter.getInputStreamBindings(messageChannels);
            }
            return bindings;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getInputBindings exception", e);
        }
    }

    /**
     * Converts in list order; one failing conversion escapes the loop and aborts the whole list,
     * and a null list throws and is wrapped.
     */
    public static List<StreamBinding> getInputStreamBindings(List<MessageChannel> messageChannels) {
        try {
            List<StreamBinding> bindings = new ArrayList<StreamBinding>();
            for (MessageChannel channel : messageChannels) {
                StreamBinding streamBinding = StreamBindingsGetter.toInputStreamBinding(channel);
                bindings.add(streamBinding);
            }
            return bindings;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getInputBindings exception", e);
        }

    }

    public static StreamBinding toInputStreamBinding(MessageChannel channel) {
        try {
            // The binding starts with the channel's raw destination, which the isolation step may
            // extend; sourceDestination below keeps the unextended name.
            StreamBinding streamBinding = new StreamBinding(channel.getId(), channel.getDestination());

            // Must run before setIsolation, because it replaces a null channel isolation with
            // DEFAULT, so the binding receives DEFAULT rather than null.
            StreamBindingsGetter.configChannelIsolationLevel(channel, streamBinding);
            streamBinding.setIsolation(channel.getIsolation());
            streamBinding.setBinder(channel.getBinder());
            StreamBindingsGetter.configInputStreamBindingGroup(channel.getMessageGroup(), streamBinding);
            streamBinding.setRequireDelete(channel.isRequireDelete());

            // The handler is held on the channel as JSON text; when deserialization yields null,
            // the conversion fails with the channel id in the message.
            StreamMessageHandler handler = JSONSerializer.deserialize(channel.getHandler(), StreamMessageHandler.class);
            if (null == handler) {
                throw new RuntimeException(String.format("%s has no handler", channel.getId()));
            }
            streamBinding.setMessageHandler(handler);

            streamBinding.setErrorHandleStrategy(handler.getStrategyOnError());

            StreamBindingsGetter.setConsumerProperties(streamBinding, channel.getDetailProperties());

            // Set after the consumer properties are copied, so any maxAttempts taken from the JSON
            // detail is overwritten and input bindings make a single attempt.
            streamBinding.setMaxAttempts(1);
            streamBinding.setServiceUnit(channel.getServiceUnit());
            streamBinding.setSourceDestination(channel.getDestination());
            return streamBinding;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "toInputStreamBinding exception", e);
        }
    }

    /**
     * Reads two independent sections of the detail JSON: "consumerProperties" is copied onto the
     * binding by matching property names, and "extendedProperties" becomes its Rabbit extension.
     * Each section has its own catch that only logs, so a malformed section leaves that part at
     * its defaults without stopping the other. Null or empty detail leaves the binding untouched.
     */
    private static void setConsumerProperties(StreamBinding inputBinding, String jsonDetail) {
        try {
            if (null == jsonDetail || jsonDetail.isEmpty()) {
                return;
            }
            try {
                ConsumerProperties consumerProperties = JSONSerializer.deserialize(new ObjectMapper().readTree(jsonDetail).path("consumerProperties").toString(), ConsumerProperties.class);
                if (null != consumerProperties) {
                    BeanUtils.copyProperties(consumerProperties, inputBinding);
                }
            } catch (Exception e) {
                logger.error("set consumerProperties exception", e);
            }
            try {
                RabbitConsumerProperties rabbitConsumerProperties = JSONSerializer.deserialize(new ObjectMapper().readTree(jsonDetail).path("extendedProperties").toString(), RabbitConsumerProperties.class);
                if (rabbitConsumerProperties != null) {
                    inputBinding.setExtension(rabbitConsumerProperties);
                }
            } catch (Exception e) {
                logger.error("set extendedProperties exception", e);
            }

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "setConsumerProperties exception", e);
        }
    }

    /**
     * Returns null when the id is found neither in the cache nor through RPC; a null id throws and
     * is wrapped. Ids containing "EBSLogFeedbackOutput" skip both lookups and get a synthetic
     * tenant-isolated channel.
     */
    public static StreamBinding getOutputBindings(String channelId) {
        try {
            StreamBinding streamBinding = null;
            MessageChannel messageChannel = null;

            if (channelId.contains("EBSLogFeedbackOutput")) {
                messageChannel = getLogFeedBackOutputChannel(channelId);
                streamBinding = getOutputBinding(messageChannel);
                // Replaces the single attempt set by getOutputBinding, so these feedback bindings
                // allow three attempts.
                streamBinding.setMaxAttempts(3);
                return streamBinding;
            }
            messageChannel = StreamChannelManager.getMessageChannel(channelId);

            if (messageChannel == null) {
                RpcChannel channelController = new RpcChannelController();
                messageChannel = channelController.getMessageChannelById(channelId);
                if (messageChannel == null) {
                    return streamBinding;
                }
            }

            streamBinding = getOutputBinding(messageChannel);

            return streamBinding;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getOutputBindings exception", e);
        }
    }

    /**
     * Isolation is copied here before configChannelIsolationLevel runs, so the binding gets the
     * channel's isolation as it was before a null is replaced by DEFAULT; the destination rewrite
     * still treats null as DEFAULT.
     */
    private static StreamBinding getOutputBinding(MessageChannel messageChannel) throws Exception {
        try {
            StreamBinding streamBinding = new StreamBinding(messageChannel.getId(), messageChannel.getDestination());
            streamBinding.setIsolation(messageChannel.getIsolation());
            StreamBindingsGetter.configChannelIsolationLevel(messageChannel, streamBinding);
            StreamBindingsGetter.setProducerProperties(streamBinding, messageChannel.getDetailProperties());
            // Applied after the producer properties are copied, so it replaces any maxAttempts
            // that came from them.
            streamBinding.setMaxAttempts(1);
            streamBinding.setSourceDestination(messageChannel.getDestination());
            return streamBinding;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getOutputBinding exception", e);
        }

    }

    /**
     * The whole detail JSON is first mapped onto ProducerProperties, or a fresh instance when that
     * yields null. Two settings are then taken from its nested "producerProperties" object:
     * partitionKeyExpression, parsed as a SpEL expression, and partitionCount. The result is
     * copied onto the binding by matching property names.
     */
    private static void setProducerProperties(StreamBinding outputBinding, String jsonDetail) throws JsonProcessingException {
        try {
            if (null == jsonDetail || jsonDetail.isEmpty()) {
                return;
            }

            ProducerProperties producerProperties = JSONSerializer.deserialize(jsonDetail, ProducerProperties.class);
            if (producerProperties==null){
                producerProperties = new ProducerProperties();
            }

            ObjectMapper mapper = new ObjectMapper();
            // path gives a missing node instead of null for an absent key, and get on a missing or
            // non-object node returns null, so each nested setting is applied only when present.
            if (mapper.readTree(jsonDetail).path("producerProperties") != null) {
                if (mapper.readTree(jsonDetail).path("producerProperties").get("partitionKeyExpression") != null) {
                    String ekey = mapper.readTree(jsonDetail).path("producerProperties").get("partitionKeyExpression").asText();
                    producerProperties.setPartitionKeyExpression(new SpelExpressionParser().parseExpression(ekey));
                }
                if (mapper.readTree(jsonDetail).path("producerProperties").get("partitionCount") != null) {
                    // asInt yields 0 for a value that cannot be read as a number, so such a
                    // partitionCount becomes 0.
                    int count = mapper.readTree(jsonDetail).path("producerProperties").get("partitionCount").asInt();
                    producerProperties.setPartitionCount(count);
                }
            }

            BeanUtils.copyProperties(producerProperties, outputBinding);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "setProducerProperties exception", e);
        }

    }

    /**
     * Returns whatever CommonUtil reports; the caller copies it with a null check.
     */
    private static List<String> getAllServiceUnit() {
        try {
            List<String> serviceUnits = new ArrayList<>();

            serviceUnits = CommonUtil.getEnabledServiceUnits();

            return serviceUnits;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getAllServiceUnit exception", e);
        }
    }

    /**
     * Appends to the binding's destination: nothing for DEFAULT, the application isolation index
     * for SYSTEM, and the index followed by the current tenant id for TENANT. Example: destination
     * "orders", index "A", tenant "t1" gives "ordersA" under SYSTEM and "ordersAt1" under TENANT.
     * A null or empty index adds nothing.
     */
    private static void configChannelIsolationLevel(MessageChannel channel, StreamBinding streamBinding) {
        try {
            String index = "";
            StreamProperties streamProperties = SpringBeanUtils.getBean(StreamProperties.class);
            if (streamProperties.getApplicationIsolationIndex() != null && !streamProperties.getApplicationIsolationIndex().isEmpty()) {
                index = streamProperties.getApplicationIsolationIndex();
            }

            if (channel.getIsolation() == null) {
                // Writes DEFAULT back into the caller's channel; the input path relies on this
                // before copying isolation to the binding.
                channel.setIsolation(Isolation.DEFAULT);
            }
            switch (channel.getIsolation()) {
                case SYSTEM:
                    streamBinding.setDestination(streamBinding.getDestination() + index);
                    break;
                case TENANT:
                    streamBinding.setDestination(streamBinding.getDestination() + index + CAFContext.current.getTenantId());
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "configIsolationLevel exception", e);
        }

    }

    /**
     * Only when the default binder's name contains "rocket" is the group extended with isolation
     * index and tenant. For example, group "g", empty index and tenant "t1" give "gt1"; any other
     * or null default binder keeps the group unchanged.
     */
    public static void configInputStreamBindingGroup(String group, StreamBinding streamBinding) {
        try {
            String index = "";
            StreamProperties streamProperties = SpringBeanUtils.getBean(StreamProperties.class);
            if (streamProperties.getApplicationIsolationIndex() != null && !streamProperties.getApplicationIsolationIndex().isEmpty()) {
                index = streamProperties.getApplicationIsolationIndex();
            }
            BindingServiceProperties bindingServiceProperties = SpringBeanUtils.getBean(BindingServiceProperties.class);
            String defaultBinder = bindingServiceProperties.getDefaultBinder();
            if (defaultBinder != null && defaultBinder.contains("rocket")) {
                streamBinding.setGroup(group + index + CAFContext.current.getTenantId());
            } else {
                streamBinding.setGroup(group);
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "configInputStreamBindingGroup exception", e);
        }

    }

    /**
     * Uses the id as destination and TENANT isolation, so the destination later becomes id + index
     * + tenant id.
     */
    private static MessageChannel getLogFeedBackOutputChannel(String channelId) {
        try {
            MessageChannel messageChannel = new MessageChannel();
            messageChannel.setId(channelId);
            messageChannel.setDestination(channelId);
            messageChannel.setIsolation(Isolation.TENANT);
            return messageChannel;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_StreamBindingGetter_Error, "getLogFeedBackOutputChannel exception", e);
        }
    }

}
