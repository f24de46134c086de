// Stand-in for the maker's framework class CefBeanUtil: the running Spring application context.
package io.iec.edp.caf.runtime.config;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.context.ApplicationContext;

public class CefBeanUtil {
    public static ApplicationContext getAppCtx() {
        return SpringBeanUtils.getApplicationContext();
    }
}
