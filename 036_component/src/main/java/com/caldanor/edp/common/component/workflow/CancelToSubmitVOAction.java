/*
 * Cancels a submission for a single business instance identified by bizInstID. execute first tries
 * an optional CancelToSubmit custom action on the lcp. It then runs CancelToSubmitCore with a
 * callback that re-reads the instance from the repository, and saves with the lock cleared.
 * Finally it retrieves the instance again without a lock. The save comes after the core, and the
 * forced retrieve after the save reloads the stored state.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.bef.engine.api.IEngineStandardLcp;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.common.ManagerAssmbly;
import com.caldanor.edp.common.component.workflow.wfcore.CancelToSubmitCore;

import io.iec.edp.caf.rpc.api.service.RpcClient;

public class CancelToSubmitVOAction extends AbstractFSAction<VoidActionResult> {

    private final String bizInstID;
    private final RpcClient rpcClient = CmpBeanUtil.getBean(RpcClient.class);
    /**
     * Property name handed to CancelToSubmitCore; it stays null when the one-argument constructor
     * is used.
     */
    private String propName;

    public CancelToSubmitVOAction(String bizInstID) {
        this.bizInstID = bizInstID;
    }

    public CancelToSubmitVOAction(String bizInstID, String propertyName) {
        this(bizInstID);
        this.propName = propertyName;
    }

    @Override
    protected void execute() {
        IStandardLcp lcp = this.getContext().getLcp();

        // Runs before the core so that a business-defined cancel hook acts first.
        this.checkMgrAciotn(lcp);

        CancelToSubmitCore cancelToSubmitCore = new CancelToSubmitCore(lcp, propName);
        cancelToSubmitCore.excute(d -> getEntityData(this.bizInstID, lcp));

        //保存解锁
        SaveParameter para = new SaveParameter();
        // ClearLock in this save releases the lock held on the instance once the core has run.
        para.setClearLock(true);
        lcp.save(para);

        //重新获取状态
        RetrieveParam reParam = new RetrieveParam();
        reParam.setNeedLock(false);
        // NeedLock false avoids taking a new lock after the save, and forcing the repository read
        // returns the state just written.
        reParam.setForceFromRepository(true);
        lcp.retrieve(this.bizInstID, reParam);
    }

    private IEntityData getEntityData(String bizInstId, IStandardLcp lcp) {
        RetrieveParam retrieveParam = new RetrieveParam();
        // Each call the core makes through the callback gets a fresh repository read of bizInstID.
        retrieveParam.setForceFromRepository(true);
        IEntityData submitData = null;
        if (bizInstId == null || bizInstId.isEmpty() || bizInstId.contains("/")) {
            submitData = lcp.retrieve(bizInstId, retrieveParam).getData();
        } else {
            submitData = lcp.retrieve(bizInstId, retrieveParam).getData();
        }

        return submitData;
    }

    // Runs the optional custom action; failures are ignored.
    private void checkMgrAciotn(IStandardLcp lcp) {
        String actionName = "CancelToSubmit";
        try {
            // An engine lcp dispatches the action by name with no arguments; any other lcp is
            // searched by reflection among its public methods for one named CancelToSubmit, which
            // is invoked with no arguments.
            if (lcp instanceof IEngineStandardLcp) {

                IEngineStandardLcp engineStandardLcp = (IEngineStandardLcp) lcp;
                engineStandardLcp.executeCustomAction(actionName, null);
            } else {
                ManagerAssmbly.getMethod(actionName, lcp.getClass().getMethods()).invoke(lcp);
            }
        } catch (Exception e) {

        }
    }
}
