/*
 * Maps one VO change back to an inner change. execute converts the first source change with the
 * context's change convertor and lets each registered extension adjust modify-type pairs. It then
 * stores the result as a one-element list under "Default" in the mapped change map.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultChangeReversalAction extends ChangeReversalMappingAction {
    public DefaultChangeReversalAction(ChangeMapperContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        IChangeConvertor changeConvertor = getContext().getChangeConvertor();
        // Fails with a runtime exception when no change convertor is set, before any source change
        // is read.
        if (changeConvertor == null) {
            throw new RuntimeException("未找到变更集转换器，请确认是否需要设置扩展变更集反向映射操作。");
        }
        // Only the first source change is converted; an empty source list makes get(0) throw.
        IChangeDetail voChange = getMapContext().getSourceChange().get(0);
        IChangeDetail beChange = changeConvertor.convertFromVMChange(voChange);
        dealExtendMapping(voChange, beChange);
        // Copied into a new ArrayList so the stored list is growable, unlike the fixed-size
        // Arrays.asList view; put replaces any earlier "Default" entry.
        getMapContext().getMappedChange().put("Default", new ArrayList<>(Arrays.asList(beChange)));
    }

    private void dealExtendMapping(IChangeDetail voChange, IChangeDetail beChange) {
        List<IBffManagerExtend> extList = getContext().getExtList();
        if (extList == null || extList.size() < 1) {
            return;
        }
        if (!(voChange instanceof ModifyChangeDetail) || !(beChange instanceof ModifyChangeDetail)) {
            return;
        }
        for (IBffManagerExtend ext : extList) {
            // Only ModifyChangeDetail pairs reach the extensions; other change types are skipped above.
            ext.mapChangeFromVo((ModifyChangeDetail) voChange, (ModifyChangeDetail) beChange);
        }

    }
}
