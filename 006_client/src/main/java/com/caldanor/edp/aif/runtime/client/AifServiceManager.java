/*
 * Fetches the international manager bean from Spring by its registered name on each call, with no
 * caching.
 */
package com.caldanor.edp.aif.runtime.client;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class AifServiceManager {
    public static final IRTClientInternationalManager getInternationalManager(){
        return SpringBeanUtils.getBean(AifRuntimeClientBeanNames.IRTClientInternationalManager,IRTClientInternationalManager.class);
    }
}
