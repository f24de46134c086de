/*
 * Manager action that records a workflow process instance id and a state on one business instance.
 * The state arrives as a string and is converted with SetStatusUtil.getState. execute reads the
 * instance through the BE manager and fails with code 520 when no data comes back. It then applies
 * the update to the properties named by propertyNames and retrieves the instance again.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.workflow.wfcore.SetStatusUtil;
import com.caldanor.edp.common.component.workflow.wfcore.UpdateProcessInstanceAndState;

import java.util.Objects;

public class UpdateProcInstIdAndStateMgrAction extends AbstractManagerAction<VoidActionResult> {

    private final String bizInstID;
    private final String processInstanceID;
    private final String submitOrCancel;

    public UpdateProcInstIdAndStateMgrAction(IBEManagerContext context, String bizInstID, String processInstanceID, String submitOrCancel) {
        super(context);
        // Every argument except propertyNames must be non-null; each check throws
        // NullPointerException with the argument name as its message.
        Objects.requireNonNull(bizInstID, "bizInstID");
        Objects.requireNonNull(processInstanceID, "processInstanceID");
        Objects.requireNonNull(submitOrCancel, "submitOrCancel");
        this.bizInstID = bizInstID;
        this.processInstanceID = processInstanceID;
        this.submitOrCancel = submitOrCancel;
    }

    public UpdateProcInstIdAndStateMgrAction(IBEManagerContext context, String bizInstID, String processInstanceID, String submitOrCancel, String[] propertyNames) {
        this(context, bizInstID, processInstanceID, submitOrCancel);
        this.propertyNames = propertyNames;
    }

    /**
     * Stays null with the four-argument constructor and is handed unchanged to setPropertyNames.
     */
    private String[] propertyNames;

    @Override
    public void execute() {
        IEntityData submitData = this.getBEManagerContext().getBEManager().retrieve(this.bizInstID).getData();
        // A missing instance stops the action with a warning-level BefException, code 520, whose
        // message includes bizInstID.
        if (submitData == null) {
            throw new BefException("520",
                    String.format("获取数据ID为%1$s的审批数据失败，请检查！", this.bizInstID), null, ExceptionLevel.Warning);
        }
        UpdateProcessInstanceAndState update = new UpdateProcessInstanceAndState();
        update.setPropertyNames(propertyNames);
        // The state string is converted only here, at execute time, not in the constructor.
        update.updateProcessInstanceAndState(submitData, processInstanceID, SetStatusUtil.getState(this.submitOrCancel));

        //重新获取状态
        this.getBEManagerContext().getBEManager().retrieve(this.bizInstID);
    }
}
