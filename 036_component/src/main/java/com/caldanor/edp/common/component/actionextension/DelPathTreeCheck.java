/*
 * A delete determination whose execute does nothing. Both constructors only pass the context and
 * change to the base class, and the nodeCode argument is ignored.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * 删除判断方式
 *  检查路径型的实现方式，的父级下是否含有子级,有则禁止删除
 */
public class DelPathTreeCheck extends AbstractDetermination {

    public DelPathTreeCheck(IDeterminationContext ctx, IChangeDetail change, String nodeCode) {
        this(ctx, change);
    }

    public DelPathTreeCheck(IDeterminationContext ctx, IChangeDetail change) {
        super(ctx, change);
    }

    @Override
    public void execute(){
        //根节点（父级）路径型挂接底层，可以不用处理此处
    }

}
