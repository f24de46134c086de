/*
 * Action agent contract: Do runs the action, and the two callbacks get the same typed args.
 */
package com.caldanor.edp.aif.runtime.client.spi;

public interface IBizActionAgent<T extends BizActionAgentArgs> {
    void Do(T bizActionAgentArgs);

    void SuccessCallback(T bizActionAgentArgs);

    void FailureCallback(T bizActionAgentArgs);
}
