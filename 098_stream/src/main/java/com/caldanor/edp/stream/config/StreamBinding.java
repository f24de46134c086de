package com.caldanor.edp.stream.config;

import com.caldanor.edp.stream.common.entity.ErrorHandleStrategy;
import com.caldanor.edp.stream.common.entity.Isolation;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.expression.Expression;

/**
 * One channel's binding settings, built from a MessageChannel of the event center. Besides the
 * channel's own values it carries the consumer and producer settings that share their names with
 * ConsumerProperties and ProducerProperties, copied both ways by BeanUtils; those are objects, so
 * that a value left unset (null) overwrites nothing.
 */
@Data
@NoArgsConstructor
public class StreamBinding {
    private String channel;
    private String destination;
    private String sourceDestination;
    private String group;
    private String binder;
    private Isolation isolation;
    private boolean requireDelete;
    private StreamMessageHandler messageHandler;
    private ErrorHandleStrategy errorHandleStrategy;
    private String serviceUnit;
    private Object extension;

    private Integer maxAttempts;
    private Integer concurrency;
    private Boolean partitioned;
    private Integer backOffInitialInterval;
    private Integer backOffMaxInterval;
    private Double backOffMultiplier;
    private Expression partitionKeyExpression;
    private Integer partitionCount;
    private String[] requiredGroups;

    public StreamBinding(String channel, String destination) {
        this.channel = channel;
        this.destination = destination;
    }

    /**
     * The subscriber's id is the channel's.
     */
    public String getConsumerId() {
        return channel;
    }
}
