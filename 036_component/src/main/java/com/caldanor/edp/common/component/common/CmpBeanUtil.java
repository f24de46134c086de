/*
 * Static shortcut that looks up a Spring-managed bean by its class through SpringBeanUtils.
 */
package com.caldanor.edp.common.component.common;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class CmpBeanUtil {    public static <T> T getBean(Class<T> clzz) {
        return SpringBeanUtils.getBean(clzz);
    }
}
