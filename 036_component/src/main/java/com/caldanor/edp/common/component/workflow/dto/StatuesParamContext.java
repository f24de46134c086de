package com.caldanor.edp.common.component.workflow.dto;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;

import java.util.List;

/**
 * The row whose process instance and state are written back: its data id, or the node codes and
 * ids of a child row, and the LCP it is read and saved through.
 */
public class StatuesParamContext {
    private String dataId;
    private List<String> nodes;
    private List<String> ids;
    private IStandardLcp lcp;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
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

    public IStandardLcp getLcp() {
        return lcp;
    }

    public void setLcp(IStandardLcp lcp) {
        this.lcp = lcp;
    }
}
