/*
 * Carries one delivered message to its handler: the binding's consumer id, the payload after
 * conversion, and the service unit it was received for. Explicit getters and setters sit alongside
 * the accessors that Lombok's @Data generates.
 */
package com.caldanor.edp.stream.consumer.dynamic;

import lombok.Data;

/**
 * @doc 标记类文档在生成文档中的显示名称（标签页文件夹名称）
 * @title 消息实体
 */
@Data
public class StreamMessage {
    private String consumerId;
    private Object messageBody;
    private String serviceUnit;

    public String getConsumerId() {
        return consumerId;
    }

    public Object getMessageBody() {
        return messageBody;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setMessageBody(Object messageBody) {
        this.messageBody = messageBody;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

}
