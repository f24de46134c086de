package com.caldanor.edp.sgf.api.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Keeps the running application context once Spring hands it over (bean of EapiBeanConfig).
 */
public class EapiSpringBeanUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        EapiSpringBeanUtils.applicationContext = applicationContext;
    }

    /**
     * Null until the EapiSpringBeanUtils bean has been created.
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
