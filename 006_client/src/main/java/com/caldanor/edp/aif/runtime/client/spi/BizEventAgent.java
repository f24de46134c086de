package com.caldanor.edp.aif.runtime.client.spi;

/**
 * Do copies the incoming VO id, entity data and change details into a new result. A subclass that
 * overrides nothing therefore passes its input straight through. The callbacks default to no-ops.
 */
public abstract class BizEventAgent implements IBizEventAgent {

    @Override
    public BizEventAgentResults Do(BizEventAgentArgs voEventAgentArgs) {
        BizEventAgentResults results = new BizEventAgentResults();
        results.setVoId(voEventAgentArgs.getVoId());
        // The setters store the references they are given, so the result shares these list objects
        // with the arguments rather than holding copies.
        results.setVoEntityDatas(voEventAgentArgs.getVoEntityDatas());
        results.setVoChangeDetails(voEventAgentArgs.getVoChangeDetails());
        return results;
    }

    @Override
    public void SuccessCallback(BizEventAgentArgs voEventAgentArgs) {
    }
    @Override
    public void FailureCallback(BizEventAgentArgs voEventAgentArgs) {

    }
}
