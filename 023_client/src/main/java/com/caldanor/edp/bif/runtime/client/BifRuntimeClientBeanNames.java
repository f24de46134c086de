/*
 * Holds the bean name used to look up the runtime client service.
 */
package com.caldanor.edp.bif.runtime.client;

public final class BifRuntimeClientBeanNames
{
    /**
     * 上下游单据处理服务。
     */
    public static final String BIF_RUNTIME_CLIENT_SERVICE = "com.caldanor.edp.bif.runtime.client.api.IBifRuntimeClientService";

}
