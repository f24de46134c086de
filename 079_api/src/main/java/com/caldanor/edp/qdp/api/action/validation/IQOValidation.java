/*
 * Contract for a QO validation rule whose manager context and QOValidationExecuteTiming are
 * assigned through setters; unlike the determination contracts it has no canExecute check.
 */
package com.caldanor.edp.qdp.api.action.validation;

import com.caldanor.edp.qdp.api.action.QOValidationExecuteTiming;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

/**
 * QO类的校验规则执行接口
 */
public interface IQOValidation {
    /**
     * 管理器Context
     */
    IQOManagerContext getManagerContext();

    void setManagerContext(IQOManagerContext managerContext);

    /**
     * 时机（执行前后）
     */
    QOValidationExecuteTiming getTiming();

    /**
     * Uses the validation timing enum, separate from both determination timing types.
     */
    void setTiming(QOValidationExecuteTiming timing);

    /**
     * 执行
     */
    void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;
}
