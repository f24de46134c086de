/*
 * Abstract base for query-object validation actions: it holds a manager context and an execute
 * timing, both null until their setters run, and leaves executeAction for subclasses to implement.
 */
package com.caldanor.edp.qdp.spi.validation;

import com.caldanor.edp.qdp.api.action.QOValidationExecuteTiming;
import com.caldanor.edp.qdp.api.action.validation.IQOValidation;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public abstract class AbstractQOValidationAction implements IQOValidation {
    private IQOManagerContext managerContext;

    public IQOManagerContext getManagerContext() {
        return managerContext;
    }

    public void setManagerContext(IQOManagerContext managerContext) {
        this.managerContext = managerContext;
    }

    private QOValidationExecuteTiming timing;

    public QOValidationExecuteTiming getTiming() {
        return timing;
    }

    public void setTiming(QOValidationExecuteTiming timing) {
        this.timing = timing;
    }

    /**
     * Subclasses run the validation here, and the declared reflection exceptions pass to the
     * caller unchanged.
     */
    public abstract void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;


}
