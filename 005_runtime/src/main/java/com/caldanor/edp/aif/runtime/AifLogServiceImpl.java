/*
 * Decides which log levels are enabled from a configured level name, and builds log entities from
 * the current request context. Each Is...Enabled check reads the configuration again through
 * GetLogLevelConfig and turns its text into an AifLogLevel, so a change to the configuration takes
 * effect on the next check. WriteLog is final and always hands the entity to WriteLogEntity, which
 * does nothing here and is the hook a subclass overrides to store it.
 */
package com.caldanor.edp.aif.runtime;

import com.caldanor.edp.aif.common.config.AifLogLevel;
import com.caldanor.edp.aif.common.config.AifLogLevelConfig;
import com.caldanor.edp.aif.common.entity.IAifLogEntity;
import com.caldanor.edp.aif.common.entity.impl.AifLogEntity;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.UUID;

public abstract class AifLogServiceImpl implements IAifLogService {
    @Override
    public final boolean IsErrorEnabled() {
        // With the level set to INFO all three checks return true; set to WARNING, error and
        // warning return true; set to ERROR, only this check does.
        switch (GetLogLevel()) {
            case ERROR:
            case WARNING:
            case INFO:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean IsWarningEnabled() {
        switch (GetLogLevel()) {
            case WARNING:
            case INFO:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean IsInfoEnabled() {
        switch (GetLogLevel()) {
            case INFO:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void WriteLog(IAifLogEntity logEntity) {
        WriteLogEntity(logEntity);
    }

    @Override
    public IAifLogEntity BuildLogEntity(AifLogLevel logLevel, CAFContext cafContext, String threadId, String className, String methodName) {
        IAifLogEntity entity = new AifLogEntity();
        entity.setId(UUID.randomUUID().toString());
        entity.setLogLevel(logLevel.name());
        entity.setLogTime(cafContext.getCurrentDateTime());
        entity.setSuCode(cafContext.getCurrentSU());
        entity.setTenantId(String.valueOf(cafContext.getTenantId()));
        entity.setUserId(cafContext.getUserId());
        entity.setSessionId(cafContext.getSessionId());
        entity.setBizContextId(cafContext.getContextId());
        entity.setThreadId(threadId);
        entity.setClassName(className);
        entity.setMethodName(methodName);
        return entity;
    }

    protected void WriteLogEntity(IAifLogEntity logEntity) {
    }

    private AifLogLevel GetLogLevel() {
        AifLogLevelConfig config = GetLogLevelConfig();
        // valueOf needs the exact, case-sensitive constant name: any other text throws
        // IllegalArgumentException, and a null name throws NullPointerException.
        return AifLogLevel.valueOf(config.getLogLevel());
    }
}
