package com.caldanor.edp.common.component.workflow.dto;

import com.caldanor.edp.wf.runtime.api.payload.StartProcessPayload;

import java.util.List;

/**
 * What a submit to approval sends: the workflow start payload and, for a child row, the node codes
 * and ids of its path.
 */
public class ApprovePayload {
    private StartProcessPayload startProcessPayload;
    private List<String> nodes;
    private List<String> ids;

    public StartProcessPayload getStartProcessPayload() {
        return startProcessPayload;
    }

    public void setStartProcessPayload(StartProcessPayload startProcessPayload) {
        this.startProcessPayload = startProcessPayload;
    }

    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> nodes) {
        this.nodes = nodes;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
