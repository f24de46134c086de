/*
 * Fetches the FuncManager bean from the Spring context anew on each call and keeps no copy here.
 */
package com.caldanor.edp.bif.runtime.adapter;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.runtime.function.api.manager.FuncManager;

public class CafServiceManager {
    public static final FuncManager getFuncManager() {
        return SpringBeanUtils.getBean(FuncManager.class);
    }
}
