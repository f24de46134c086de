/*
 * Manager action that records a workflow process instance id and a bill state on a child-table
 * row. The constructor rejects null nodes, ids, process id and state. execute reads the child row
 * through the BE manager and fails with code 520 if no data comes back.
 * UpdateProcessInstanceAndState then writes the id and state into the properties named by
 * propNames, and the action retrieves again by the first id of the path.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.component.workflow.wfcore.UpdateProcessInstanceAndState;

import java.util.List;
import java.util.Objects;

public class UpdateProcInstIdAndStateChildMgrAction extends AbstractManagerAction<VoidActionResult> {

    private final List<String> ids;
    private final List<String> nodes;
    private final BillStateEnum submitOrCancel;
    private final String processInstanceID;

    public UpdateProcInstIdAndStateChildMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids, String processInstanceID, BillStateEnum submitOrCancel) {
        super(context);
        // Each check throws NullPointerException with the argument name as its message; empty
        // lists are not rejected here.
        Objects.requireNonNull(nodes, "nodes");
        Objects.requireNonNull(ids, "ids");
        Objects.requireNonNull(processInstanceID, "processInstanceID");
        Objects.requireNonNull(submitOrCancel, "submitOrCancel");
        this.nodes = nodes;
        this.ids = ids;
        this.processInstanceID = processInstanceID;
        this.submitOrCancel = submitOrCancel;
    }

    public UpdateProcInstIdAndStateChildMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids, String processInstanceID, BillStateEnum submitOrCancel, String[] propertyNames) {
        this(context, nodes, ids, processInstanceID, submitOrCancel);
        this.propNames = propertyNames;
    }

    /**
     * Stays null when the five-argument constructor is used and is handed to setPropertyNames as
     * it is.
     */
    private String[] propNames;

    @Override
    public void execute() {
        // Uses a default RetrieveParam, with no forced repository read or lock setting.
        IEntityData submitData = this.getBEManagerContext().getBEManager().retrieveChild(this.nodes, this.ids, new RetrieveParam()).getData();
        if (submitData == null) {
            throw new BefException("520",
                    String.format("获取数据子表数据ID为%1$s的审批数据失败，请检查！", this.ids.get(this.ids.size() - 1)), null, ExceptionLevel.Warning);
        }
        UpdateProcessInstanceAndState update = new UpdateProcessInstanceAndState();
        update.setPropertyNames(propNames);
        // The state is already a BillStateEnum here, so no conversion is needed, unlike the
        // string-based action.
        update.updateProcessInstanceAndState(submitData, processInstanceID, submitOrCancel);

        //重新获取状态
        this.getBEManagerContext().getBEManager().retrieve(this.ids.get(0));
    }
}
