/*
 * Reads the tenant id of the current CAF context and returns it as text.
 */
package com.caldanor.edp.lcm.metadata.rtservice.context;

import io.iec.edp.caf.boot.context.CAFContext;

/**
 * 运行时元数据的上下文
 */
public class RuntimeContext {
    public static String getTenantID() {
        return String.valueOf(CAFContext.current.getTenantId());
    }
}
