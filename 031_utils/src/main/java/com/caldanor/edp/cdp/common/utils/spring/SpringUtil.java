package com.caldanor.edp.cdp.common.utils.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Keeps the running application context once Spring hands it over (bean of CommonUtilsConfig).
 */
public class SpringUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        SpringUtil.applicationContext = applicationContext;
    }

    /**
     * Null until the SpringUtil bean has been created.
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
