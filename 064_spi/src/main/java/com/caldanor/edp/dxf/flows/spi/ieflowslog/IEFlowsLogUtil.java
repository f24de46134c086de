/*
 * Static wrappers that pass import and export flow messages to one SLF4J logger named after this
 * class, so level filtering and output come from the logging configuration for that name.
 */
package com.caldanor.edp.dxf.flows.spi.ieflowslog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log of the import and export flows.
 */
public class IEFlowsLogUtil {
    private static final Logger log = LoggerFactory.getLogger(IEFlowsLogUtil.class);

    public static void debug(String info) {
        log.debug(info);
    }

    public static void info(String info) {
        log.info(info);
    }

    public static void error(String info) {
        log.error(info);
    }

    /**
     * Passes the throwable to the logger, which records it alongside the message.
     */
    public static void error(String info, Throwable e) {
        log.error(info, e);
    }

}
