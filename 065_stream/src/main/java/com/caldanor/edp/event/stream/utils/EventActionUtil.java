/*
 * Runs a configured event action against an event body and returns the target's result. The
 * action's type picks how the target is resolved: by class name, by component id or by bean name.
 * Each path calls the same action method name. Any failure is rewrapped as an event-consumption
 * runtime exception.
 */
package com.caldanor.edp.event.stream.utils;

import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.ClazzUtil;
import com.caldanor.edp.stream.common.utils.ComponentUtil;

import java.util.ArrayList;
import java.util.List;

public class EventActionUtil {
    public static Object handle(ClazzEventAction clazzEventAction, Object body) {

        // Stays null when the type matches none of the three cases, so callers get null rather
        // than an error.
        Object result = null;
        try {
            // Invoke the action target (class, component or bean) with the event body as its only argument
            switch (clazzEventAction.getType()) {
                case ASSEMBLY:
                    result = ClazzUtil.invokeMethod(clazzEventAction.getClazzFullName(), clazzEventAction.getActionMethod(), new Object[]{body});
                    break;
                case COMPONENT:
                    // The component path passes its arguments as a list, while the other two paths
                    // pass an array.
                    List<Object> paramList = new ArrayList<>();
                    paramList.add(body);
                    result = ComponentUtil.execute(clazzEventAction.getComponentId(), clazzEventAction.getActionMethod(), paramList);
                    break;
                case BEAN:
                    result = ClazzUtil.invokeMethodByBean(clazzEventAction.getBeanName(), clazzEventAction.getActionMethod(), new Object[]{body});
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Catches checked and unchecked exceptions alike and keeps the original as the cause.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ExecuteConsumption_Error, "EventActionUtil error", e);
        }
        return result;
    }
}
