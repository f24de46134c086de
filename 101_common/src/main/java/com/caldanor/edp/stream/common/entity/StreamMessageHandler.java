/*
 * Describes how a stream message is handled: a GenericCallee to invoke, an error strategy and an
 * optional callback. Three static factories each build a handler around an assembly, bean or
 * component callee. They leave the strategy at its default and the callback null.
 */
package com.caldanor.edp.stream.common.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.caldanor.edp.stream.common.utils.AssemblyCallee;
import com.caldanor.edp.stream.common.utils.BeanCallee;
import com.caldanor.edp.stream.common.utils.ComponentCallee;
import com.caldanor.edp.stream.common.utils.GenericCallee;

import java.io.Serializable;

import lombok.Data;

@Data
public class StreamMessageHandler implements Serializable {

    private GenericCallee callee;

    /**
     * A new handler starts with its own strategy whose mode is ignore, so callers need not set
     * one.
     */
    private ErrorHandleStrategy strategyOnError = new ErrorHandleStrategy();

    /**
     * Left out of JSON while null, so handlers without a callback serialize without this key.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private CallBackHandler callBackHandler;

    public static StreamMessageHandler assemblyCalleeHandler(String packageName, String clazzName, String method) {
        StreamMessageHandler streamMessageHandler = new StreamMessageHandler();
        streamMessageHandler.setCallee(new AssemblyCallee(packageName, clazzName, method));
        return streamMessageHandler;
    }

    public static StreamMessageHandler beanCalleeHandler(String beanName, String method) {
        StreamMessageHandler streamMessageHandler = new StreamMessageHandler();
        streamMessageHandler.setCallee(new BeanCallee(beanName, method));
        return streamMessageHandler;
    }

    public static StreamMessageHandler componentCalleeHandler(String componentId, String method) {
        StreamMessageHandler streamMessageHandler = new StreamMessageHandler();
        streamMessageHandler.setCallee(new ComponentCallee(componentId, method));
        return streamMessageHandler;
    }
}
