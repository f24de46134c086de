package com.caldanor.edp.aif.runtime.client.spi;

public abstract class BizEventAgent implements IBizEventAgent {

    @Override
    public BizEventAgentResults Do(BizEventAgentArgs voEventAgentArgs) {
        BizEventAgentResults tempVar = new BizEventAgentResults();
        tempVar.setVoId(voEventAgentArgs.getVoId());
        tempVar.setVoEntityDatas(voEventAgentArgs.getVoEntityDatas());
        tempVar.setVoChangeDetails(voEventAgentArgs.getVoChangeDetails());
        return tempVar;
    }

    @Override
    public void SuccessCallback(BizEventAgentArgs voEventAgentArgs) {
    }
    @Override
    public void FailureCallback(BizEventAgentArgs voEventAgentArgs) {

    }
}
