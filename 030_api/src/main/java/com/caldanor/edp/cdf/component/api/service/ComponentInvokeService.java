/*
 * Runs a named method on a component picked by id, with plain or JSON arguments.
 */
package com.caldanor.edp.cdf.component.api.service;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * 构件方法执行
 */
public interface ComponentInvokeService {
    Object invoke(String id, String methodName, List<Object> args);

    Object getInstance(String id);

    /**
     * Variant that takes the target instance directly, alongside its id.
     */
    Object invoke(Object instance, String id, String methodName, List<Object> args);

    Object invokeByJson(String id, String methodName, List<JsonNode> args);
}
