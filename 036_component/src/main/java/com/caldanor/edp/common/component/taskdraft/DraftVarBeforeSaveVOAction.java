/*
 * Before a view-object save, seeds three draft variables on the entity's LCP with values given to
 * the constructor: befTaskDraftProcessCategory, befTaskDraftBizCategory and befTaskDraftBeId. A
 * variable that already holds a non-empty value is left alone, so code can assign its own value
 * beforehand. Only the unset variables are collected into one ValueObjModifyChangeDetail, which a
 * single modifyVariable call applies.
 */
package com.caldanor.edp.common.component.taskdraft;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.spi.action.save.BeforeSaveAction;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;

public class DraftVarBeforeSaveVOAction extends BeforeSaveAction {

    private String beId ;

    private String processCategory;

    private String bizCategory;

    private String summary;

    public DraftVarBeforeSaveVOAction(SaveContext context,String beId,String processCategory,String bizCategory,
                                      String summary) {
        super(context);

        this.beId=beId;

        this.processCategory=processCategory;

        this.bizCategory=bizCategory;

        this.summary=summary;
    }

    @Override
    public void execute() {
        //添加判断是否已经设置过了，可以在代码中手动进行变量赋值
        IStandardLcp lcp = getContext().getLcp();
        ValueObjModifyChangeDetail varDetail = new ValueObjModifyChangeDetail();
        // Null and the empty string both count as unset. For example, a preset category "X" stays,
        // and the constructor's processCategory is not written.
        if (lcp.getVariables().getValue("befTaskDraftProcessCategory") == null || "".equals(lcp.getVariables().getValue("befTaskDraftProcessCategory"))) {
            varDetail.getPropertyChanges().put("befTaskDraftProcessCategory",processCategory);
        }

        if (lcp.getVariables().getValue("befTaskDraftBizCategory") == null || "".equals(lcp.getVariables().getValue("befTaskDraftBizCategory"))) {
            varDetail.getPropertyChanges().put("befTaskDraftBizCategory", bizCategory);
        }

        if (lcp.getVariables().getValue("befTaskDraftBeId") == null || "".equals(lcp.getVariables().getValue("befTaskDraftBeId"))) {
            varDetail.getPropertyChanges().put("befTaskDraftBeId",beId);
        }
        // This call runs even when the detail carries no changes, which happens when all three
        // variables were preset.
        lcp.modifyVariable(varDetail);
    }
}
