/*
 * Replaces the manager context's result rows with formatted ones. executeAction does nothing when
 * the entity's format flag is off, when the entity has tree info, or when the all-data list is
 * empty. Otherwise LinqExt.getFormatData turns the rows, the property list and Condition into a
 * new list that replaces all-data.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

/**
 * 处理格式化字段
 */
public class FormatProcessUnit extends AbstractProcessUnit {
    /**
     * 参数表达式,IQOManager里包括其他运行时扩展数据
     */
    protected String Condition = "";

    public FormatProcessUnit(IQOManager manager) {
        super(manager, PageNumberProcessUnit.class);
    }

    public FormatProcessUnit(IQOManager manager, String condition) {
        super(manager, PageNumberProcessUnit.class);
        this.Condition = condition;
    }

    /**
     * Lets a caller pass its own unit type to the base class; Condition keeps its empty default.
     */
    public FormatProcessUnit(IQOManager manager, Class type) {
        super(manager, type);
    }

    public FormatProcessUnit(IQOManager manager, String condition, Class type) {
        super(manager, type);
        this.Condition = condition;
    }

    /**
     * 是否可被执行
     */
    @Override
    public boolean canExecute() {
        return true;
    }

    /**
     * 执行行动
     */
    @Override
    public void executeAction() {
        IQOEntity qoEntity = getManagerContext().getQOEntity();
        //如果IsFormat为false直接返回
        if (!qoEntity.getIsFormat()) {
            return;
        }
        //仅处理非树形结构
        if (qoEntity.getTreeInfo() == null) {
            //数据为空直接返回
            if (getManagerContext().getAllData().size() < 1) {
                return;
            }
            List<IQOData> datas = getManagerContext().getAllData();
            // Condition is passed through unchanged, and the returned list is set back on the
            // context rather than edited in place.
            List<IQOData> queryData = LinqExt.getFormatData(datas, qoEntity.getPropertyList(), Condition);
            getManagerContext().setAllData(queryData);
        }
    }
}
