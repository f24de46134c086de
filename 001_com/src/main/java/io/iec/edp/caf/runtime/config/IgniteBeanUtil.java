/*
 * Exposes the Spring application context held by SpringBeanUtils through one static accessor.
 */
package io.iec.edp.caf.runtime.config;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.context.ApplicationContext;

public class IgniteBeanUtil {
    public static ApplicationContext getAppCtx() {
        return SpringBeanUtils.getApplicationContext();
    }
}
