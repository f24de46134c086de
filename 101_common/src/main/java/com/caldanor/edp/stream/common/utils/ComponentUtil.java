/*
 * Runs a method of the component with the given metadata id through the platform's
 * ComponentInvokeService bean and returns its result. The callee overload only takes the component
 * id and method code from its argument. Failures are rethrown as EventStreamRuntimeException with
 * the ComponentUtil error code.
 */
package com.caldanor.edp.stream.common.utils;

import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;

public class ComponentUtil {
    public static Object execute(ComponentCallee callee, List<Object> params){
        try {
            // An error from the inner overload is already wrapped, so it reaches the caller
            // wrapped twice.
            return ComponentUtil.execute(callee.getComponentId(), callee.getMethod(), params);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ComponentUtil_Error, "execute exception", e);
        }
    }

    public static Object execute(String metadataId, String methodCode, List<Object> params){
        try {
            ComponentInvokeService evaluator = SpringBeanUtils.getBean(ComponentInvokeService.class);
            return evaluator.invoke(metadataId, methodCode, params);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ComponentUtil_Error, "ComponentInvokeService invoke exception", e);
        }
    }
}
