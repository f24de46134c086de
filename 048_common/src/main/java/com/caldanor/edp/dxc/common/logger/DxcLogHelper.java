/*
 * Static facade over a single SLF4J logger, so every entry is logged under this class's name
 * rather than the caller's. The level-specific methods forward directly to that logger. writeLog
 * picks one of them from a DxcLogLevel and uses the overload with or without the exception
 * depending on whether it is null.
 */
package com.caldanor.edp.dxc.common.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @classDesc: 功能描述:统一的日志打印服务
 */
public class DxcLogHelper {

    private static final Logger log = LoggerFactory.getLogger(DxcLogHelper.class);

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

    public static void info(String info, Exception e) {
        log.info(info, e);
    }

    /**
     * Appends the elapsed milliseconds to the message, e.g. ("导入", 120) logs "导入 共耗时：120毫秒".
     */
    public static void info(String info, long executeTime) {
        info += " 共耗时：" + executeTime + "毫秒";
        log.info(info);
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

    /**
     * A null logLevel makes the switch throw NullPointerException before anything is logged.
     */
    public static void writeLog(String info, Exception e, DxcLogLevel logLevel) {
        switch (logLevel) {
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
            // FATAL always uses the two-argument call, even when e is null, because fatal has no
            // message-only overload.
            case FATAL:
                fatal(info, e);
                break;
            default:
                warn(info, e);
                break;
        }
    }
}
