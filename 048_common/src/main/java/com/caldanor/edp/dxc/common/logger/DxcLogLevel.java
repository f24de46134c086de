/*
 * Logging levels that DxcLogHelper.writeLog maps onto SLF4J calls, with FATAL logged as error.
 */
package com.caldanor.edp.dxc.common.logger;

/**
 * @classDesc: 公共的日志级别
 */
public enum DxcLogLevel {

    TRACE,DEBUG,INFO,WARN,ERROR,FATAL
}
