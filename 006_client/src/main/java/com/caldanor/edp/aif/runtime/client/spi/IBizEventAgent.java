/*
 * Event agent contract: Do returns BizEventAgentResults, while the success and failure callbacks
 * return nothing.
 */
package com.caldanor.edp.aif.runtime.client.spi;

public interface IBizEventAgent {
    BizEventAgentResults Do(BizEventAgentArgs bizEventAgentArgs);

    void SuccessCallback(BizEventAgentArgs bizEventAgentArgs);

    void FailureCallback(BizEventAgentArgs bizEventAgentArgs);
}
