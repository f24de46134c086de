package com.caldanor.edp.aif.runtime;

import com.caldanor.edp.aif.common.config.AifLogLevel;
import com.caldanor.edp.aif.common.config.AifLogLevelConfig;
import com.caldanor.edp.aif.common.entity.IAifLogEntity;

import io.iec.edp.caf.boot.context.CAFContext;

/**
 * Logging contract for the runtime. The Is...Enabled checks let a caller skip BuildLogEntity and
 * WriteLog for a level that is switched off.
 */
public interface IAifLogService {
    /**
     * 获取日志配置
     *
     * @return
     */
    AifLogLevelConfig GetLogLevelConfig();

    /**
     * 错误日志级别是否启用
     *
     * @return
     */
    boolean IsErrorEnabled();

    /**
     * 警告日志级别是否启用
     *
     * @return
     */
    boolean IsWarningEnabled();

    /**
     * 信息日志级别是否启用
     *
     * @return
     */
    boolean IsInfoEnabled();

    /**
     * 写入日志
     *
     * @param logEntity
     */
    void WriteLog(IAifLogEntity logEntity);

    /**
     * 构建日志实体
     *
     * @param level
     * @param cafContext
     * @param threadId
     * @param className
     * @param methodName
     * @return
     */
    IAifLogEntity BuildLogEntity(AifLogLevel level, CAFContext cafContext, String threadId, String className, String methodName);
}
