package com.caldanor.edp.stream.common.utils;

import lombok.Data;

@Data
public class ComponentCallee extends GenericCallee {
    /**
     * Id of the component metadata that ComponentUtil invokes the method on.
     */
    private String componentId;

    public ComponentCallee() {
    }

    public ComponentCallee(String componentId, String method) {
        this.componentId = componentId;
        this.method = method;
    }
}
