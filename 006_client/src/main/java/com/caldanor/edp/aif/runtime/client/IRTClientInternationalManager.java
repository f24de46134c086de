/*
 * Resolves localized error text by code and resource id, optionally with two parameters.
 */
package com.caldanor.edp.aif.runtime.client;

public interface IRTClientInternationalManager {
    String getInternationalMessage(String exceptionCode, String strResourceID);

    String getInternationalMessage(String exceptionCode, String strResourceID, String param1, String param2);
}
