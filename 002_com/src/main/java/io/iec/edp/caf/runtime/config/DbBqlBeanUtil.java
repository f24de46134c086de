/*
 * Lets static code reach the Spring ApplicationContext kept by SpringBeanUtils, as CommonUtils
 * does to obtain its localizer.
 */
package io.iec.edp.caf.runtime.config;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.context.ApplicationContext;

public class DbBqlBeanUtil {
    public static ApplicationContext getAppCtx() {
        return SpringBeanUtils.getApplicationContext();
    }
}
