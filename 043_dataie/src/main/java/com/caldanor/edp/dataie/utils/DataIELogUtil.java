package com.caldanor.edp.dataie.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log of the form import and export actions.
 */
public class DataIELogUtil {
    private static final Logger log = LoggerFactory.getLogger(DataIELogUtil.class);

    public static void error(String info) {
        log.error(info);
    }

    public static void error(String info, Throwable e) {
        log.error(info, e);
    }

}
