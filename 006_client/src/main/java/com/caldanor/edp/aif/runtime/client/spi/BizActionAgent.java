package com.caldanor.edp.aif.runtime.client.spi;

/**
 * Subclasses must implement Do. SuccessCallback and FailureCallback default to doing nothing, so a
 * subclass overrides them only when it needs them.
 */
public abstract class BizActionAgent<T extends BizActionAgentArgs> implements IBizActionAgent<T> {

    @Override
    public abstract void Do(T bizActionAgentArgs);

    @Override
    public void SuccessCallback(T bizActionAgentArgs) {
    }
    @Override
    public void FailureCallback(T bizActionAgentArgs) {

    }
}
