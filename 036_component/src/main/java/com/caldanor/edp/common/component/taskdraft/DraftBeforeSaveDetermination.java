/*
 * Before save, records a task draft for the entity being saved and passes it to the draft service.
 * The process and business categories come from the context variables befTaskDraftProcessCategory
 * and befTaskDraftBizCategory, the same names DraftVarBeforeSaveVOAction seeds. The data id comes
 * from the BE context, and the drafter and draft time come from the current CAF session.
 */
package com.caldanor.edp.common.component.taskdraft;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractB4SaveDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.task.entity.TaskDraft;
import com.caldanor.edp.task.service.TaskDraftService;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.Date;

public class DraftBeforeSaveDetermination extends AbstractB4SaveDetermination {

    public DraftBeforeSaveDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
    }

    @Override
    public void execute() {
        // 获得当前数据的ID，封装到草稿对象中即为草稿Id
        String processCategory=getContext().getVariables().getValue("befTaskDraftProcessCategory").toString();
        String bizCateory=getContext().getVariables().getValue("befTaskDraftBizCategory").toString();
        TaskDraftService service= DraftServiceUtil.getTaskDraftService();
        TaskDraft taskDraft=new TaskDraft();
        String dataId=getContext().getBEContext().getID();
        taskDraft.setDataId(dataId);
        taskDraft.setProcessCategory(processCategory);
        taskDraft.setBizCategory(bizCateory);
        taskDraft.setDrafter(CAFContext.current.getCurrentSession().getUserId());
        taskDraft.setDrafterName(CAFContext.current.getCurrentSession().getUserName());
        // The draft time is the session's current date-time, converted through its instant to a
        // java.util.Date.
        taskDraft.setDraftTime(Date.from(CAFContext.current.getCurrentDateTime().toInstant()));
        service.addTaskDraft(taskDraft);
    }
}
