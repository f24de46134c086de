/*
 * Static facade that sends this module's log messages to one SLF4J logger named after SpiLogUtil,
 * with one method per level and optional exception overloads. writeLog chooses among those methods
 * from a DxcLogLevel value, so callers that hold the level as data need no branching of their own.
 */
package com.caldanor.edp.dxc.spi;

import com.caldanor.edp.dxc.common.logger.DxcLogLevel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpiLogUtil {
    private static final Logger log = LoggerFactory.getLogger(SpiLogUtil.class);

    public static void trace(String traceInfo) {
        log.trace(traceInfo);
    }

    public static void debug(String debugInfo) {
        log.debug(debugInfo);
    }

    public static void debug(String debugInfo, Exception e) {
        log.debug(debugInfo, e);
    }

    public static void info(String info) {
        log.info(info);
    }

    /**
     * Appends the elapsed time in milliseconds to the message, e.g. info("load", 120) logs "load
     * 耗时：120毫秒".
     */
    public static void info(String info, long executeTime) {
        info = info + " 耗时：" + executeTime + "毫秒";
        log.info(info);
    }

    public static void info(String info, Exception e) {
        log.info(info, e);
    }

    public static void warn(String warnInfo) {
        log.warn(warnInfo);
    }

    public static void warn(String warnInfo, Exception e) {
        log.warn(warnInfo, e);
    }

    public static void error(String errorInfo) {
        log.error(errorInfo);
    }

    public static void error(String errorInfo, Exception e) {
        log.error(errorInfo, e);
    }

    /**
     * SLF4J has no fatal level, so fatal messages are written at error level.
     */
    public static void fatal(String fatalInfo, Exception e) {
        log.error(fatalInfo, e);
    }

    public static void writeLog(String info, Exception e, DxcLogLevel logLevel) {
        // A null logLevel throws NullPointerException at this enum switch before anything is
        // logged.
        switch (logLevel) {
            // TRACE ignores e; DEBUG, INFO, WARN and ERROR use the single-argument overload when e
            // is null.
            case TRACE:
                trace(info);
                break;
            case DEBUG:
                if (e == null) {
                    debug(info);
                } else {
                    debug(info, e);
                }
                break;
            case INFO:
                if (e == null) {
                    info(info);
                } else {
                    info(info, e);
                }
                break;
            case WARN:
                if (e == null) {
                    warn(info);
                } else {
                    warn(info, e);
                }
                break;
            case ERROR:
                if (e == null) {
                    error(info);
                } else {
                    error(info, e);
                }
                break;
            case FATAL:
                // FATAL passes e even when it is null.
                fatal(info, e);
                break;
            default:
                // Any constant not listed above falls back to warn with the exception.
                warn(info, e);
                break;
        }
    }
}
