/*
 * Carries an event record tagged with an integer type, whose body is serialized to a JSON string
 * when it is constructed.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import io.iec.edp.caf.common.JSONSerializer;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CommonEventLog {
    /**
     * 事件类型
     */
    private int type;
    /**
     * 事件体
     */
    private String body;
    private String serviceUnit;
    private String localSu;
    private int localTenantId;

    public CommonEventLog(int type, Object body) {
        this.type = type;
        this.body = JSONSerializer.serialize(body);
    }

    /**
     * localSu and localTenantId stay at their defaults here and must be set through the setters.
     */
    public CommonEventLog(int type, Object body, String serviceUnit) {
        this.type = type;
        this.body = JSONSerializer.serialize(body);
        this.serviceUnit = serviceUnit;
    }


}
