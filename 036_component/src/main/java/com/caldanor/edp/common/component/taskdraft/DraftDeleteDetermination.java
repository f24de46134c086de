/*
 * Before save, deletes the task drafts whose data id equals the current entity's id. The variable
 * befTaskDraftEnableDelDtm can switch this deletion off.
 */
package com.caldanor.edp.common.component.taskdraft;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractB4SaveDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.task.service.TaskDraftService;

public class DraftDeleteDetermination extends AbstractB4SaveDetermination {

    private static final String BEF_TASKDRAFT_ENABLEDELDTM = "befTaskDraftEnableDelDtm";

    public DraftDeleteDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
    }

    @Override
    public void execute() {

        Object taskDraftEnableDelDtm = getContext().getVariables().getValue(BEF_TASKDRAFT_ENABLEDELDTM);
        // A missing variable leaves deletion on. Otherwise only text equal to "true", ignoring
        // case, keeps it on, so "false", "no" or "1" all skip the delete.
        boolean enableDelDtm = true;
        if(taskDraftEnableDelDtm == null) {
            //默认启用
            enableDelDtm = true;
        }else {
            enableDelDtm = Boolean.parseBoolean(taskDraftEnableDelDtm.toString());
        }

        if(!enableDelDtm) return;
        TaskDraftService service=DraftServiceUtil.getTaskDraftService();
        service.deleteDraftByDataId(getContext().getBEContext().getID());

    }
}
