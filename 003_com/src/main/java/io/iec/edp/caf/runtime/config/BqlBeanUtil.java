/*
 * Gives static access to the Spring ApplicationContext by delegating to the static
 * SpringBeanUtils.getApplicationContext method.
 */
package io.iec.edp.caf.runtime.config;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.context.ApplicationContext;

public class BqlBeanUtil {
    private static SpringBeanUtils springBeanUtils = new SpringBeanUtils();

    public static ApplicationContext getAppCtx(){
        return SpringBeanUtils.getApplicationContext();
    }
}
