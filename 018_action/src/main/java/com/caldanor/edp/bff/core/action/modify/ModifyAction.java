/*
 * Applies one change detail from the view layer to the underlying business entity. When the
 * context has an assembler manager, the change runs through the modify assembler's before, modify
 * and after steps, with a change-mapping pass between before and modify. Otherwise the change is
 * converted directly and handed to the LCP's modify. No result value is set.
 */
package com.caldanor.edp.bff.core.action.modify;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.api.manager.context.ModifyContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public class ModifyAction extends AbstractFSAction<VoidActionResult> {
    private IChangeDetail change;

    public ModifyAction(IChangeDetail change) {
        this.change = change;
    }

    @Override
    protected void execute() {
        if (getContext().getAssemblerManager() == null) {
            doDefaultModify();

            return;
        }

        ModifyContext modifyContext = new ModifyContext();
        modifyContext.getSourceChange().add(change);

        //数据变更前
        getContext().getAssemblerManager().getModifyAssembler().doBeforeModify(getContext(), modifyContext);

        //change对象映射
        ChangeMapperContext mapperContext = new ChangeMapperContext();
        // Mapping runs after doBeforeModify, and its output is put on the modify context before
        // doModify is called.
        mapperContext.setSourceChange(modifyContext.getSourceChange());
        getContext().getAssemblerManager().getChangeMapperAssembler().doChangeMappingFromVo(getContext(), mapperContext);
        modifyContext.setMappedChange(mapperContext.getMappedChange());

        //数据变更
        getContext().getAssemblerManager().getModifyAssembler().doModify(getContext(), modifyContext);

        //数据变更后
        getContext().getAssemblerManager().getModifyAssembler().doAfterModify(getContext(), modifyContext);
    }

    private void doDefaultModify() {
        IChangeConvertor changeConvertor = getContext().getChangeConvertor();
        // The VM-level change is converted to a BE-level change first, because the LCP is given
        // the converted detail and not the original.
        IChangeDetail beChange = changeConvertor.convertFromVMChange(change);
        getLcp().modify(beChange);
    }
}
