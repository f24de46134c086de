/*
 * Declares dynamic invocation of a method named by bundle, service and method names, with
 * JSON-node arguments and an untyped result.
 */
package com.caldanor.edp.sgf.api.service;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

public interface InvokeService {
    /**
     * @param bundleName
     * @param serviceName
     * @param methodName
     * @param params
     */
    Object invokeByJsonNode(String bundleName, String serviceName, String methodName, List<JsonNode> params);

    /**
     * Same call with extra string-to-string headers.
     */
    Object invokeByJsonNode(String bundleName, String serviceName, String methodName, List<JsonNode> params
            , Map<String, String> headers);
}
