/*
 * Assigns a sequence value to a newly added child-table row by looking at the rows held under the
 * same parent. execute acts only on Added changes and rejects root nodes and missing parent data
 * with warnings. It then writes either 0, or one more than the largest sibling sequence, into the
 * current row's sequence property.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.common.commonudt.udt.sequence.sequence.entity.ISequence;
import com.caldanor.edp.common.component.common.CmpUtil;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * @description: 排序切面-获取数据后取排序字段值
 */
public class SequenceAfterRetrieveDeter extends AbstractDetermination {

    private final IDeterminationContext ctx;
    private final IChangeDetail change;

    // 排序属性名
    private String propName;

    /**
     * 构造
     * @param context 上下文
     * @param change 数据
     */
    public SequenceAfterRetrieveDeter(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        ctx = context;
        this.change = change;
    }

    /**
     * 构造
     * @param context 上下文
     * @param change 数据
     * @param propertyName 排序属性名
     */
    public SequenceAfterRetrieveDeter(IDeterminationContext context, IChangeDetail change, String propertyName){
        this(context, change);
        this.propName = propertyName;
    }

    @Override
    public void execute() {
        // Other change types leave the sequence untouched.
        if (change.getChangeType() != ChangeType.Added) {
            return;
        }
        IBENodeEntityContext parentCtx = ctx.getBEContext().getParentContext();
        // Root tables are rejected with code 5203, as there is no parent collection to number
        // against.
        if (parentCtx == null) {
            throw new CAFRuntimeException("", "5203", "暂时不支持主表排序，请检查！", null, ExceptionLevel.Warning, true);
        }
        IEntityData parentData = parentCtx.getData();
        if (parentData == null) {
            throw new CAFRuntimeException("", "5202", "当前节点的上级节点数据未空，请检查！", null, ExceptionLevel.Warning, true);
        }
        String childNode = ctx.getNodeCode();
        IEntityDataCollection childData = parentData.getChilds().get(childNode);
        // A missing or empty collection starts the numbering at 0.
        if (childData == null || childData.isEmpty()) { // 兄弟节点中只有自己
            initSquence();
        } else { // 兄弟节点中最大的排序号加一作为当前节点的排序号
            findMaxAndUpdateSquence(childData);
        }

    }

    private void initSquence() {
        setSquenceValue(0);
    }

    /**
     * 取上级节点所有节点中排序字段的最大值 + 1
     * @param childData 上级节点中所有子节点数据
     */
    private void findMaxAndUpdateSquence(IEntityDataCollection childData) {
        // Null sequences count as 0, and the collection is non-empty here, so get() on the maximum
        // has a value. For example, siblings with 0, 3 and null give 3, and the new row gets 4.
        int maxSquence = childData.parallelStream().map(i -> {
            Integer cs = CmpUtil.getPropertyInfoFromData(i, ISequence.class).item1.getSequence();
            if (cs == null) {
                return 0;
            } else {
                return cs;
            }
        }).max(Integer::compareTo).get();
        setSquenceValue(maxSquence + 1);
    }

    /**
     * 设置排序字段初始值
     * @param value 初始值
     */
    private void setSquenceValue(int value){
        // The value goes into the current data rather than the original, since only added rows
        // reach this point.
        IEntityData cData = ctx.getCurrentData();
        ISequence s = CmpUtil.getPropertyInfoFromData(cData, ISequence.class).item1;
        s.setSequence(value);
    }
}
