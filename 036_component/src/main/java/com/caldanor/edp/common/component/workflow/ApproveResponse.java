/*
 * Holds a workflow ExecutionResponse behind a plain getter and setter, with no logic of its own.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;

public class ApproveResponse {
    private ExecutionResponse excutionResponse;

    public ExecutionResponse getExcutionResponse() {
        return excutionResponse;
    }

    public void setExcutionResponse(ExecutionResponse excutionResponse) {
        this.excutionResponse = excutionResponse;
    }
}
