/*
 * Cancels a submission for one child-table row. The constructor stores the raw node path and the
 * ids, and execute validates them and converts the nodes into the inner cancelParam through
 * ConvertParamUtil. It then hands CancelToSubmitCore a callback that reads the child row. The
 * callback ignores its argument and rebuilds its read from param on every call.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.ConvertParamUtil;
import com.caldanor.edp.common.component.workflow.wfcore.CancelToSubmitCore;

import java.util.List;

public class CancelToSubmitChildVOAction extends AbstractFSAction<VoidActionResult> {

    /**
     * Holds the ids given at construction and the converted nodes set in execute; the lambda
     * passed to the core reads both through getEntityData.
     */
    private cancelParam param = new cancelParam();

    private final List<String> nodes;
    private String propName;

    public CancelToSubmitChildVOAction(List<String> nodes, List<String> ids) {
        this.param.ids = ids;
        this.nodes = nodes;
    }

    public CancelToSubmitChildVOAction(List<String> nodes, List<String> ids, String propertyName) {
        this(nodes, ids);
        this.propName = propertyName;
    }

    @Override
    protected void execute() {
        // A null or empty node list, or an empty id list, stops the action with a warning-level
        // BefException, code 520, before any conversion or read happens.
        if (nodes == null || param == null || nodes.size() <= 0 || param.ids.size() <= 0) {
            throw new BefException("520", "提交审批传入的参数不正确，请检查！", null, ExceptionLevel.Warning);
        }

        // This conversion must come before the core call, because getEntityData passes param.nodes
        // to retrieveChild.
        param.nodes = ConvertParamUtil.convertNodes(this.getContext(), this.nodes);
        CancelToSubmitCore cancelToSubmitCore = new CancelToSubmitCore(this.getLcp(), propName);
        cancelToSubmitCore.excute(d -> getEntityData(param));
    }

    private IEntityData getEntityData(cancelParam param) {
        RetrieveParam retrieveParam = new RetrieveParam();
        // Asks for the row from the repository rather than from what the lcp already holds, so the
        // core works on stored data.
        retrieveParam.setForceFromRepository(true);
        return this.getLcp().retrieveChild(param.nodes, param.ids, retrieveParam).getData();
    }

    /**
     * Mutable holder whose fields are package-private and written directly by the outer class;
     * getNode and setNode access the same nodes list.
     */
    class cancelParam {
        List<String> nodes;

        public List<String> getNode() {
            return nodes;
        }

        public void setNode(List<String> nodes) {
            this.nodes = nodes;
        }

        List<String> ids;

        public List<String> getIds() {
            return ids;
        }

        public void setIds(List<String> ids) {
            this.ids = ids;
        }
    }
}
