/*
 * Declares a contract for invoking a typed action with parameters, plus an entity-type string.
 */
package com.caldanor.edp.caf.cef.rt.spi;

import java.util.List;

public interface ActionInvokeExtension {
    Object invoke(String actionType, String actionCreator, List<Object> parameters);
    String getEntityType();
}
